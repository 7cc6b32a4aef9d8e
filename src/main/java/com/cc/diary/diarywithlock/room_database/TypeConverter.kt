package com.cc.diary.diarywithlock.room_database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** String lists to and from JSON text; null stays null. */
class TypeConverter {
    fun fromStringList(list: ArrayList<String>?): String? = list?.let { Gson().toJson(it) }

    fun toStringList(value: String?): ArrayList<String>? =
        value?.let { Gson().fromJson(it, object : TypeToken<ArrayList<String>>() {}.type) }
}
