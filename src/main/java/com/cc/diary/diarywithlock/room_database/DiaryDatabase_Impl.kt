/*
 * Room database implementation for the single table diary_table: it hands out one lazily built
 * DiaryDaoImpl, tracks invalidation for that table, opens through DiaryOpenHelper, and declares no
 * auto-migrations and no type converters for the DAO.
 */
package com.cc.diary.diarywithlock.room_database

import androidx.room.InvalidationTracker
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

class DiaryDatabase_Impl : DiaryDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to diaryDao still share one
     * instance.
     */
    val daoHolder = lazy { DiaryDaoImpl(this) }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The two empty maps mean no shadow tables and no view-to-table links; only diary_table is
        // watched.
        return InvalidationTracker(
            this,
            LinkedHashMap<String, String>(),
            LinkedHashMap<String, Set<String>>(),
            "diary_table"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegateMarker = DiaryOpenHelper(this)

    override fun clearAllTables() {
        // false declares that the database has no foreign keys before diary_table is emptied.
        super.performClear(false, "diary_table")
    }



    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
            put(DiaryDao::class, emptyList())
        }
    }

    /** RoomDatabase keeps this protected; DiaryOpenHelper calls it on every open. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun diaryDao(): DiaryDao = daoHolder.value


    companion object {
        const val databaseVersion = 0
    }
}
