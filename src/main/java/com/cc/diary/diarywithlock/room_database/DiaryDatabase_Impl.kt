package com.cc.diary.diarywithlock.room_database

import androidx.room.InvalidationTracker
import callbacks.PermissionResultCallback
import kotlin.reflect.KClass
import migration.MigrationSpec
import schema.OpenDelegate

class DiaryDatabase_Impl : DiaryDatabase() {
    /**
     * The DAO is built on the first diaryDao() call and reused. Kotlin's default lazy mode
     * synchronizes that first creation.
     */
    val daoHolder = lazy(PermissionResultCallback(this, 3))

    override fun e(): InvalidationTracker {
        return InvalidationTracker(
            this,
            LinkedHashMap<String, String>(),
            LinkedHashMap<String, Set<String>>(),
            "diary_table"
        )
    }

    override fun f(): OpenDelegate = DiaryOpenHelper(this)



    /**
     * No auto-migrations or specs are declared, and the empty results keep it that way.
     */
    override fun d(autoMigrationSpecs: LinkedHashMap<KClass<out MigrationSpec>, MigrationSpec>): MutableList<Any> {
        return mutableListOf()
    }

    override fun l(): Set<KClass<out MigrationSpec>> {
        return mutableSetOf()
    }

    override fun n(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        return LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
            put(DiaryDao::class, emptyList())
        }
    }

    override fun diaryDao(): DiaryDao = daoHolder.value as DiaryDao


    companion object {
        const val databaseVersion = 0
    }
}
