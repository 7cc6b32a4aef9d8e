/*
 * Touch listener with two modes. Mode 0 takes an AddDiaryActivity and restores its tools recycler
 * exactly as EditorTouchListener does. Any other mode takes a text field object and, on each
 * ACTION_UP, calls its u() with m set according to how long it has been since the last release
 * stored in o.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.MotionEvent;
import android.view.View;

public final class MultiTouchListener implements View.OnTouchListener {

    public final int mode;
    public final Object target;

    public MultiTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        switch (mode) {
            case 0: {
                AddDiaryActivity activity = (AddDiaryActivity) this.target;
                activity.binding.toolsRecycler.setVisibility(View.VISIBLE);
                activity.binding.fragmentContainer.setVisibility(View.GONE);
                AddDiaryActivity.toolbarHidden = false;
                break;
            }
            default: {
                com.google.android.material.textfield.i_2 textFieldManager = (com.google.android.material.textfield.i_2) this.target;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long time = System.currentTimeMillis() - textFieldManager.o;
                    // isType is true when the time since o is negative or over 300 ms; for
                    // example, releases 200 ms apart keep m at the true value left by the previous
                    // release, while a release 1 s later sets m to false before u() runs.
                    boolean isType = time >= 0 && time <= 300 ? false : true;
                    if (isType) {
                        textFieldManager.m = false;
                    }
                    textFieldManager.u();
                    // After u(), m is reset to true and o is set to the current time, which the
                    // next ACTION_UP measures against.
                    textFieldManager.m = true;
                    textFieldManager.o = System.currentTimeMillis();
                }
            }
        }
        // Both modes return false, so the touch is never consumed.
        return false;
    }
}
