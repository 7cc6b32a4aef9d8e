/*
 * Opens the app-wide diary database once and exposes its DAO and one shared live list of all
 * diaries. Three Callable wrappers each carry a DAO and one entity, so an insert, update or delete
 * can be handed to an executor instead of blocking the caller.
 */
package com.cc.diary.diarywithlock.room_database

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.room.Room
import java.util.concurrent.Callable

public class DiaryRepository(
    app: Application
) {
  @JvmField
  val dao: DiaryDao

  public val diaryList: LiveData<List<DiaryModelClass>>

  /**
   * call performs the blocking DAO write and returns null because only completion matters.
   */
  class InsertCallable(val dao: DiaryDao, val newdairy:DiaryModelClass) : Callable<Any?> {
    override  fun call(): Any? {
      dao.insert(newdairy)

      return null
    }
  }

  class UpdateCallable(val dao: DiaryDao, val newdairy:DiaryModelClass) : Callable<Any?> {
    override  fun call(): Any? {
      dao.update(newdairy)
      return null
    }
  }

  class DeleteCallable(val dao: DiaryDao, val newdairy:DiaryModelClass) : Callable<Any?> {
    override  fun call(): Any? {
      dao.delete(newdairy)
      return null
    }
  }

  init {
    // The database is built once and shared through DiaryDatabase
    val database: DiaryDatabase = synchronized(DiaryDatabase::class.java) {
      // Checking inside the lock means repositories created at the same time still build one
      // instance, and later ones reuse it.
      if (DiaryDatabase.INSTANCE == null) {
        // fallbackToDestructiveMigration means a version change with no migration recreates the
        // table and loses all diaries.
        DiaryDatabase.INSTANCE = Room.databaseBuilder(app.applicationContext,
            DiaryDatabase::class.java, "diary_database")
            .fallbackToDestructiveMigration()
            .addCallback(DiaryDatabase.roomCallback)
            .build()
      }
      DiaryDatabase.INSTANCE!!
    }

    dao = database.diaryDao()
    // Read once, so every observer of this repository shares one LiveData instead of each getter
    // call building a new one.
    diaryList = dao.allDiaries
  }
}
