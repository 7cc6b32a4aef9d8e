/*
 * Tells Room how to create, drop and check the single diary_table schema at version 1.
 * createAllTables builds the table and writes a room_master_table row holding the first hash
 * string passed to the constructor. onValidateSchema compares the table on disk with an expected
 * description built column by column, and onOpen starts change tracking. The column list here, the
 * CREATE TABLE text, and the bind and read code in DiaryDaoImpl must agree in names, types,
 * nullability and order.
 */
package com.cc.diary.diarywithlock.room_database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * @suppress
 **/
internal class DiaryOpenHelper(
  private val diaryDatabase: DiaryDatabase_Impl,
) : RoomOpenDelegate(1, "38fad1545f8997a47e7833fd1dba8a61", "8d7b960b1a4a088c31aeb0998013a56d") {
  /**
   * Column order in this statement fixes the SELECT * positions that DiaryDaoImpl.allDiaries
   * relies on. The string written to the master table must equal the first hash given to
   * RoomOpenDelegate.
   */
  public override fun createAllTables(connection: SQLiteConnection) {
    // AUTOINCREMENT stops SQLite from reusing ids of deleted rows, and it lets an insert with a
    // NULL id receive a new key. id and date are the only NOT NULL columns.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `diary_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `background` TEXT, `emoji` TEXT, `txt_title` TEXT, `txt_description` TEXT, `txt_day_date` TEXT, `txt_day_of_week` TEXT, `txt_month` TEXT, `txt_year` TEXT, `txt_color` TEXT, `txt_font` TEXT, `txt_gravity` TEXT, `txt_heading` TEXT, `txt_digit_date` TEXT, `audio_list` TEXT, `canvace_list` TEXT, `image_list` TEXT, `views_txt` TEXT, `views_detail` TEXT, `date` INTEGER NOT NULL)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // OR REPLACE keeps a single master row even if this runs against a file that already has one.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38fad1545f8997a47e7833fd1dba8a61')")
  }

  /**
   * Drops only diary_table, so every diary row is lost while room_master_table is left in place.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `diary_table`")
  }

  public override fun onPreMigrate(connection: SQLiteConnection): Unit {
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
    // Clears FTS sync triggers after a migration; diary_table itself is an ordinary table.
    dropFtsSyncTriggers(connection)
  }

  public override fun onOpen(connection: SQLiteConnection) {
    // Starts the tracker that re-runs allDiaries' query. Without it, changes to diary_table would
    // not reach LiveData observers.
    diaryDatabase.initInvalidationTracker(connection)
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  /**
   * Returning false with the message makes Room fail to open the database and report the Expected
   * and Found text. Any change to createAllTables must be mirrored here exactly.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    val _columnsDiaryTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The arguments are name, declared type, NOT NULL flag, primary-key position (1 for id, 0 for
    // every other column), default value and origin.
    _columnsDiaryTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("background", TableInfo.Column("background", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("emoji", TableInfo.Column("emoji", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("txt_title", TableInfo.Column("txt_title", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("txt_description", TableInfo.Column("txt_description", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("txt_day_date", TableInfo.Column("txt_day_date", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("txt_day_of_week", TableInfo.Column("txt_day_of_week", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("txt_month", TableInfo.Column("txt_month", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("txt_year", TableInfo.Column("txt_year", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("txt_color", TableInfo.Column("txt_color", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("txt_font", TableInfo.Column("txt_font", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("txt_gravity", TableInfo.Column("txt_gravity", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("txt_heading", TableInfo.Column("txt_heading", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("txt_digit_date", TableInfo.Column("txt_digit_date", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("audio_list", TableInfo.Column("audio_list", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("canvace_list", TableInfo.Column("canvace_list", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("image_list", TableInfo.Column("image_list", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("views_txt", TableInfo.Column("views_txt", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDiaryTable.put("views_detail", TableInfo.Column("views_detail", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // date is INTEGER and NOT NULL, matching the entity's non-null Long and the CREATE TABLE text.
    _columnsDiaryTable.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // The empty sets assert that the table has no foreign keys or indices. Adding either to the
    // table without listing it here makes validation fail.
    val _foreignKeysDiaryTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDiaryTable: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoDiaryTable: TableInfo = TableInfo("diary_table", _columnsDiaryTable,
        _foreignKeysDiaryTable, _indicesDiaryTable)
    // Reads the actual schema from the open file for the comparison.
    val _existingDiaryTable: TableInfo = TableInfo.read(connection, "diary_table")
    // The comparison covers columns, foreign keys and indices, so any difference in type,
    // nullability or key position fails it.
    if (!_infoDiaryTable.equals(_existingDiaryTable)) {
      // trimMargin strips everything up to each leading |, so the message names the table and
      // entity class, then shows Expected with the built info and Found with what is on disk.
      return ValidationResult(false, """
      |diary_table(com.cc.diary.diarywithlock.room_database.DiaryModelClass).
      | Expected:
      |""".trimMargin() + _infoDiaryTable + """
      |
      | Found:
      |""".trimMargin() + _existingDiaryTable)
    }
    return ValidationResult(true, null)
  }
}
