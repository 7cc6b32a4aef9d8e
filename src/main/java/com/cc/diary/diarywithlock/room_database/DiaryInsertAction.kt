/*
 * Function that inserts one diary entry through the DAO's insert adapter; a null entry writes
 * nothing but still returns Unit.
 */
package com.cc.diary.diarywithlock.room_database

import sqlite.DbConnection

class DiaryInsertAction(val dao: DiaryDaoImpl, val entry: DiaryModelClass?) : (DbConnection) -> Any? {
    override fun invoke(db: DbConnection): Any? {
        entry?.let { dao.insertAdapter.insert(db, it) }
        return Unit
    }
}
