/*
 * Function that deletes one diary entry on the given connection through the DAO's delete adapter,
 * returning Unit.
 */
package com.cc.diary.diarywithlock.room_database

import sqlite.DbConnection

class DiaryEntityWriter(val dao: DiaryDaoImpl, val entry: DiaryModelClass) : (DbConnection) -> Any? {
    override fun invoke(db: DbConnection): Any? {
        dao.deleteAdapter.handle(db, entry)
        return Unit
    }
}
