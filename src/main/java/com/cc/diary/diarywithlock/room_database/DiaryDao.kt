package com.cc.diary.diarywithlock.room_database

import androidx.lifecycle.LiveData

/** The queries on diary_table; DiaryDaoImpl implements them. */
interface DiaryDao {
    val allDiaries: LiveData<List<DiaryModelClass>>

    fun insert(diaryModelClass: DiaryModelClass)

    fun delete(diaryModelClass: DiaryModelClass)

    fun update(diaryModelClass: DiaryModelClass)
}
