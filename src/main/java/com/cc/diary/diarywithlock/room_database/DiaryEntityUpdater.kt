/*
 * Function that updates one diary entry on the given connection through the DAO's update adapter,
 * returning Unit.
 */
package com.cc.diary.diarywithlock.room_database

import sqlite.DbConnection

class DiaryEntityUpdater(val dao: DiaryDaoImpl, val entry: DiaryModelClass) : (DbConnection) -> Any? {
    override fun invoke(db: DbConnection): Any? {
        dao.updateAdapter.handle(db, entry)
        return Unit
    }
}
