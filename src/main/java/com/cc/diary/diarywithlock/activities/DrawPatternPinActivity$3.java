package com.cc.diary.diarywithlock.activities;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson target type for the stored pattern, keeping elements as Integer.
 */
class DrawPatternPinActivity$3 extends TypeToken<ArrayList<Integer>> {
    public DrawPatternPinActivity$3() {
    }
}
