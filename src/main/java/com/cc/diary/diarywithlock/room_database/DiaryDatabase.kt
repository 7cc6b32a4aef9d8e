package com.cc.diary.diarywithlock.room_database

import androidx.room.RoomDatabase

/** Database diary_database; Room finds DiaryDatabase_Impl by name (no annotation processing). */
abstract class DiaryDatabase : RoomDatabase() {
    abstract fun diaryDao(): DiaryDao

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: DiaryDatabase? = null

        val roomCallback: RoomDatabase.Callback = object : RoomDatabase.Callback() {}
    }
}
