package com.cc.diary.diarywithlock

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.diary.calendar.DiaryListFragment
import app.diary.calendar.HomeFragment
import app.diary.calendar.RecordFragment
import app.diary.calendar.TabbedFragment
import com.bumptech.glide.Glide
import com.cc.diary.diarywithlock.activities.AddDiaryActivity
import com.cc.diary.diarywithlock.activities.Canvace_DrawingActivity
import com.cc.diary.diarywithlock.activities.DrawPatternPinActivity
import com.cc.diary.diarywithlock.room_database.DiaryDatabase
import com.zipoapps.premiumhelper.c_2
import common.AppState
import java.lang.reflect.Modifier

/**
 * Puts back the static state that outlives a test: Robolectric gives each test a new Application
 * but keeps the classes (and their statics) of the test classes sharing its sandbox. Call it first
 * in each test class's @Before: every test then starts as a freshly started app would.
 */
fun resetAppState() {
    // Statics of libraries that keep the first test's Application (and so its folders).
    // lifecycle's factory: DiaryRepository would open diary_database in the first test's folder.
    clearStatic(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance")
    clearStatic(Glide::class.java, "glide")
    // FileProvider keeps each authority's roots (the first test's app dirs) in a static map.
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .let { (it.get(null) as MutableMap<*, *>).clear() }
    DiaryDatabase.INSTANCE?.close()
    DiaryDatabase.INSTANCE = null
    c_2.premiumForTests = false

    // AppState: each static field back to its declared default ("", an empty list, false, 0, null).
    for (field in AppState::class.java.declaredFields) {
        if (!Modifier.isStatic(field.modifiers) || Modifier.isFinal(field.modifiers)) continue
        field.set(null, when (field.type) {
            String::class.java -> if (field.name == "currentScreen") "home" else ""
            List::class.java -> ArrayList<Any>()
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        })
    }

    // Statics of the screens, as declared.
    AddDiaryActivity.pickedImageUris = ArrayList()
    AddDiaryActivity.canvasImages = ArrayList()
    AddDiaryActivity.textEntries = ArrayList()
    AddDiaryActivity.viewDetails = ArrayList()
    AddDiaryActivity.imageDetails = ArrayList()
    AddDiaryActivity.newImageDetails = ArrayList()
    AddDiaryActivity.toolbarHidden = false
    AddDiaryActivity.fragmentActive = false
    Canvace_DrawingActivity.binding = null
    Canvace_DrawingActivity.canvasLocked = false
    DrawPatternPinActivity.binding = null
    DrawPatternPinActivity.isFirstEntry = true
    DrawPatternPinActivity.isVerifying = false
    HomeFragment.diaryList = ArrayList()
    HomeFragment.sortedDiaries = ArrayList()
    HomeFragment.searchResults = ArrayList<Any>()
    HomeFragment.tagMatches = ArrayList()
    DiaryListFragment.seenDates = ArrayList()
    DiaryListFragment.listItems = ArrayList<Any>()
    DiaryListFragment.diaries = ArrayList()
    RecordFragment.recordingPath = null
    RecordFragment.firstRun = true
    TabbedFragment.tabItems = ArrayList()
}

private fun clearStatic(type: Class<*>, name: String) =
    type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
