package com.cc.diary.diarywithlock.room_database

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

/** The diary list for the screens, newest first as the DAO reads it. */
class DiaryViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository: DiaryRepository = DiaryRepository(application)

    val diaryList: LiveData<List<DiaryModelClass>> = repository.diaryList
}
