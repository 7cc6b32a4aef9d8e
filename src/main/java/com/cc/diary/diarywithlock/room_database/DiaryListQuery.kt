/*
 * Reads every row of diary_table in ascending id order into a list of DiaryModelClass. Column
 * indexes are resolved once, then each row's text columns are read as nullable strings and the
 * five list columns are decoded from JSON with Gson. The statement is closed whether reading
 * succeeds or throws.
 */
package com.cc.diary.diarywithlock.room_database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dbutil.StatementUtil
import sqlite.DbConnection

class DiaryListQuery(val dao: DiaryDaoImpl) : (DbConnection) -> Any? {
    override fun invoke(db: DbConnection): Any? {
        val stmt = db.prepare("SELECT * FROM diary_table ORDER BY id ASC")
        val list: ArrayList<DiaryModelClass>
        try {
            // Indexes are looked up by name once before the loop, so the read does not depend on
            // the order of columns in the table.
            val idIdx = StatementUtil.columnIndexOf(stmt, "id")
            val bgIdx = StatementUtil.columnIndexOf(stmt, "background")
            val emojiIdx = StatementUtil.columnIndexOf(stmt, "emoji")
            val titleIdx = StatementUtil.columnIndexOf(stmt, "txt_title")
            val descIdx = StatementUtil.columnIndexOf(stmt, "txt_description")
            val dayIdx = StatementUtil.columnIndexOf(stmt, "txt_day_date")
            val dowIdx = StatementUtil.columnIndexOf(stmt, "txt_day_of_week")
            val monthIdx = StatementUtil.columnIndexOf(stmt, "txt_month")
            val yearIdx = StatementUtil.columnIndexOf(stmt, "txt_year")
            val colorIdx = StatementUtil.columnIndexOf(stmt, "txt_color")
            val fontIdx = StatementUtil.columnIndexOf(stmt, "txt_font")
            val gravityIdx = StatementUtil.columnIndexOf(stmt, "txt_gravity")
            val headingIdx = StatementUtil.columnIndexOf(stmt, "txt_heading")
            val digitIdx = StatementUtil.columnIndexOf(stmt, "txt_digit_date")
            val audioIdx = StatementUtil.columnIndexOf(stmt, "audio_list")
            val canvasIdx = StatementUtil.columnIndexOf(stmt, "canvace_list")
            val imageIdx = StatementUtil.columnIndexOf(stmt, "image_list")
            val viewsTxtIdx = StatementUtil.columnIndexOf(stmt, "views_txt")
            val viewsIdx = StatementUtil.columnIndexOf(stmt, "views_detail")
            val dateIdx = StatementUtil.columnIndexOf(stmt, "date")
            list = ArrayList()
            // step advances one row per call and returns false after the last, so an empty table
            // yields an empty list.
            while (stmt.step()) {
                // Each text column is checked with isNull first so a NULL column stays null in the
                // model.
                val _tmpBackground: String? = if (stmt.isNull(bgIdx)) null else stmt.getText(bgIdx)
                val _tmpEmoji: String? = if (stmt.isNull(emojiIdx)) null else stmt.getText(emojiIdx)
                val _tmpTxt_title: String? = if (stmt.isNull(titleIdx)) null else stmt.getText(titleIdx)
                val _tmpTxt_description: String? = if (stmt.isNull(descIdx)) null else stmt.getText(descIdx)
                val _tmpTxt_day_date: String? = if (stmt.isNull(dayIdx)) null else stmt.getText(dayIdx)
                val _tmpTxt_day_of_week: String? = if (stmt.isNull(dowIdx)) null else stmt.getText(dowIdx)
                val _tmpTxt_month: String? = if (stmt.isNull(monthIdx)) null else stmt.getText(monthIdx)
                val _tmpTxt_year: String? = if (stmt.isNull(yearIdx)) null else stmt.getText(yearIdx)
                val _tmpTxt_color: String? = if (stmt.isNull(colorIdx)) null else stmt.getText(colorIdx)
                val _tmpTxt_font: String? = if (stmt.isNull(fontIdx)) null else stmt.getText(fontIdx)
                val _tmpTxt_gravity: String? = if (stmt.isNull(gravityIdx)) null else stmt.getText(gravityIdx)
                val _tmpTxt_heading: String? = if (stmt.isNull(headingIdx)) null else stmt.getText(headingIdx)
                val _tmpTxt_digit_date: String? = if (stmt.isNull(digitIdx)) null else stmt.getText(digitIdx)
                val _tmp_1: String? = if (stmt.isNull(audioIdx)) null else stmt.getText(audioIdx)
                // The audio, canvas, views_txt and views_detail columns stay null when NULL;
                // otherwise Gson parses the JSON, and malformed JSON throws out of the query once
                // the finally block has closed the statement.
                val _tmpAudio_list: ArrayList<AudioModelClass>? = if (_tmp_1 == null) {
                    null
                } else {
                    // The anonymous TypeToken subclass keeps the generic ArrayList element type at
                    // runtime, which Gson needs to build AudioModelClass items rather than maps.
                    Gson().fromJson(_tmp_1, object : TypeToken<ArrayList<AudioModelClass>>() {}.type)
                }
                val _tmp_2: String? = if (stmt.isNull(canvasIdx)) null else stmt.getText(canvasIdx)
                val _tmpCanvace_list: ArrayList<CanvaceModelClass>? = if (_tmp_2 == null) {
                    null
                } else {
                    Gson().fromJson(_tmp_2, object : TypeToken<ArrayList<CanvaceModelClass>>() {}.type)
                }
                val _tmp_3: String? = if (stmt.isNull(imageIdx)) null else stmt.getText(imageIdx)
                // A missing image list is read as an empty list rather than null
                val _tmpImage_list: ArrayList<DiaryImageListClass>? = if (_tmp_3 == null) {
                    ArrayList()
                } else {
                    Gson().fromJson(_tmp_3, object : TypeToken<ArrayList<DiaryImageListClass>>() {}.type)
                }
                val _tmp_4: String? = if (stmt.isNull(viewsTxtIdx)) null else stmt.getText(viewsTxtIdx)
                // views_txt is decoded with the same CanvaceModelClass element type as
                // canvace_list.
                val _tmpViews_txt: ArrayList<CanvaceModelClass>? = if (_tmp_4 == null) {
                    null
                } else {
                    Gson().fromJson(_tmp_4, object : TypeToken<ArrayList<CanvaceModelClass>>() {}.type)
                }
                val _tmp_5: String? = if (stmt.isNull(viewsIdx)) null else stmt.getText(viewsIdx)
                val _tmpViews_detail: ArrayList<ViewsDetailModelClass>? = if (_tmp_5 == null) {
                    null
                } else {
                    Gson().fromJson(_tmp_5, object : TypeToken<ArrayList<ViewsDetailModelClass>>() {}.type)
                }
                val _tmpDate: Long = stmt.getLong(dateIdx)
                // Constructor order differs from column order: the canvas list comes before the
                // audio list, and txt_digit_date and date come after views_detail.
                list.add(
                    DiaryModelClass(
                        _tmpBackground,
                        _tmpEmoji,
                        _tmpTxt_title,
                        _tmpTxt_description,
                        _tmpTxt_day_date,
                        _tmpTxt_day_of_week,
                        _tmpTxt_month,
                        _tmpTxt_year,
                        _tmpTxt_color,
                        _tmpTxt_font,
                        _tmpTxt_gravity,
                        _tmpTxt_heading,
                        _tmpCanvace_list,
                        _tmpAudio_list,
                        _tmpImage_list,
                        _tmpViews_txt,
                        _tmpViews_detail,
                        _tmpTxt_digit_date,
                        _tmpDate,
                    ).also { result ->
                        result.id = stmt.getLong(idIdx).toInt()
                    },
                )
            }
        } finally {
            // Runs even when a read or JSON parse throws, so the prepared statement is closed on
            // every path; the exception then propagates instead of a partial list.
            stmt.close()
        }
        return list
    }
}
