/*
 * Deletes one diary_table row by binding only the entity's id into the single WHERE parameter;
 * every other field is ignored.
 */
package com.cc.diary.diarywithlock.room_database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * @suppress
 */
public class DiaryDeleteAdapter : EntityDeleteOrUpdateAdapter<DiaryModelClass>() {
  public override fun createQuery(): String = "DELETE FROM `diary_table` WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DiaryModelClass) {
    statement.bindLong(1, entity.id.toLong())
  }
}
