package com.cc.diary.diarywithlock.room_database

import sqlite.DbConnection

class DiaryInsertAction(val dao: DiaryDaoImpl, val entry: DiaryModelClass?) : (DbConnection) -> Any? {
    override fun invoke(db: DbConnection): Any? {
        val adp = dao.insertAdapter
        // A null entry inserts nothing. nullif(?, 0) stores an id of 0 as NULL, and OR ABORT stops
        // the statement on a constraint conflict.
        entry?.let { item ->
            db.prepare("INSERT OR ABORT INTO `diary_table` (`id`,`background`,`emoji`,`txt_title`,`txt_description`,`txt_day_date`,`txt_day_of_week`,`txt_month`,`txt_year`,`txt_color`,`txt_font`,`txt_gravity`,`txt_heading`,`txt_digit_date`,`audio_list`,`canvace_list`,`image_list`,`views_txt`,`views_detail`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)").use { stmt ->
                adp.bind(stmt, item)
                // use closes the statement whether or not step throws.
                stmt.step()
            }
        }
        return Unit
    }
}
