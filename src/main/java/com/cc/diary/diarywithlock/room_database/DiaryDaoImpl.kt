/*
 * Maps DiaryModelClass objects to rows of diary_table and back using Room's SQLite statements.
 * Insert and update share one binding scheme. It has twenty parameters in table column order, and
 * nullable text is bound as NULL. The audio, image and view-detail lists are written as JSON
 * through Gson, and the two string lists go through TypeConverter. Reading applies the reverse
 * mapping to SELECT * by fixed column positions and wraps it in LiveData that Room re-runs when
 * diary_table changes. Each write goes through one of three adapters built once in init and runs
 * as a blocking transaction on the calling thread.
 */
package com.cc.diary.diarywithlock.room_database

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.cc.diary.diarywithlock.model_classes.AddImagesUriHeleperClasss
import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass
import com.cc.diary.diarywithlock.model_classes.ViewsDetailHelperClass
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Both suppressions apply to the whole class, so unchecked casts and deprecated calls anywhere
 * below produce no warnings.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class DiaryDaoImpl(
    __db: RoomDatabase,
) : DiaryDao {
  /**
   * Every write and the live query run against this database, and it also supplies the
   * invalidation tracker behind allDiaries.
   */
  private val __db: RoomDatabase

  /**
   * One converter is shared by both bind methods and the read path, so canvaceList and viewsTxt
   * are encoded and decoded by the same pair of functions.
   */
  private val __typeConverter: TypeConverter = TypeConverter()

  /**
   * Built once in init, so its query text is reused for every insert rather than rebuilt per call.
   */
  private val __insertAdapterOfDiaryModelClass: EntityInsertAdapter<DiaryModelClass>

  private val __deleteAdapterOfDiaryModelClass: EntityDeleteOrUpdateAdapter<DiaryModelClass>

  private val __updateAdapterOfDiaryModelClass: EntityDeleteOrUpdateAdapter<DiaryModelClass>

  /**
   * These three getters expose the same adapter instances to the rest of the module while the
   * backing fields stay private and unassignable.
   */
  internal val insertAdapter: EntityInsertAdapter<DiaryModelClass>
    get() = __insertAdapterOfDiaryModelClass

  internal val deleteAdapter: EntityDeleteOrUpdateAdapter<DiaryModelClass>
    get() = __deleteAdapterOfDiaryModelClass

  internal val updateAdapter: EntityDeleteOrUpdateAdapter<DiaryModelClass>
    get() = __updateAdapterOfDiaryModelClass
  init {
    this.__db = __db
    // Parameter positions in bind must follow the column list in the query, and that list follows
    // the table's column order.
    this.__insertAdapterOfDiaryModelClass = object : EntityInsertAdapter<DiaryModelClass>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite's AUTOINCREMENT assigns the next key.
      // An entity with id 0 gets a fresh id. One with id 7 is stored as 7, and if 7 already
      // exists, OR ABORT fails the statement with a constraint error instead of overwriting the
      // row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `diary_table` (`id`,`background`,`emoji`,`txt_title`,`txt_description`,`txt_day_date`,`txt_day_of_week`,`txt_month`,`txt_year`,`txt_color`,`txt_font`,`txt_gravity`,`txt_heading`,`txt_digit_date`,`audio_list`,`canvace_list`,`image_list`,`views_txt`,`views_detail`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DiaryModelClass) {
        // The id is a non-null Int, so it is widened to Long with no null check; the 0 case is
        // handled by the query, not here.
        statement.bindLong(1, entity.id.toLong())
        val _tmpBackground: String? = entity.background
        // Each nullable text field follows this pattern: null is bound as SQL NULL, and the read
        // path's isNull check maps it back to null.
        if (_tmpBackground == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBackground)
        }
        val _tmpEmoji: String? = entity.emoji
        if (_tmpEmoji == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmoji)
        }
        val _tmpTxtTitle: String? = entity.txtTitle
        if (_tmpTxtTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTxtTitle)
        }
        val _tmpTxtDescription: String? = entity.txtDescription
        if (_tmpTxtDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTxtDescription)
        }
        val _tmpTxtDayDate: String? = entity.txtDayDate
        if (_tmpTxtDayDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTxtDayDate)
        }
        val _tmpTxtDayOfWeek: String? = entity.txtDayOfWeek
        if (_tmpTxtDayOfWeek == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTxtDayOfWeek)
        }
        val _tmpTxtMonth: String? = entity.txtMonth
        if (_tmpTxtMonth == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTxtMonth)
        }
        val _tmpTxtYear: String? = entity.txtYear
        if (_tmpTxtYear == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTxtYear)
        }
        val _tmpTxtColor: String? = entity.txtColor
        if (_tmpTxtColor == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTxtColor)
        }
        val _tmpTxtFont: String? = entity.txtFont
        if (_tmpTxtFont == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTxtFont)
        }
        val _tmpTxtGravity: String? = entity.txtGravity
        if (_tmpTxtGravity == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpTxtGravity)
        }
        val _tmpTxtHeading: String? = entity.txtHeading
        if (_tmpTxtHeading == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpTxtHeading)
        }
        val _tmpTxtDigitDate: String? = entity.txtDigitDate
        if (_tmpTxtDigitDate == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpTxtDigitDate)
        }
        // A null list is stored as NULL; a non-null one is serialized even when empty, so an empty
        // list is stored as []. A new Gson is created for each entity bound, and the TypeToken
        // keeps the element type through erasure.
        val _tmp: String? = entity.audioList?.let {
          val gson: Gson = Gson()
          gson.toJson(it, object : TypeToken<ArrayList<SelectUserAudioFileHelpeerClass>>() {
          }.getType())
        }
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp)
        }
        // Unlike the Gson lists, the null case is passed to TypeConverter, so its return value for
        // null decides whether this column gets NULL.
        val _tmp_1: String? = __typeConverter.fromStringList(entity.canvaceList)
        if (_tmp_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_1)
        }
        // Uses the same JSON scheme as audioList, typed to AddImagesUriHeleperClasss.
        val _tmp_2: String? = entity.imageList?.let {
          val gson_1: Gson = Gson()
          gson_1.toJson(it, object : TypeToken<ArrayList<AddImagesUriHeleperClasss>>() {
          }.getType())
        }
        if (_tmp_2 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_2)
        }
        // Encoded by the same converter call as canvaceList.
        val _tmp_3: String? = __typeConverter.fromStringList(entity.viewsTxt)
        if (_tmp_3 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_3)
        }
        // Uses the same JSON scheme, typed to ViewsDetailHelperClass.
        val _tmp_4: String? = entity.viewsDetail?.let {
          val gson_2: Gson = Gson()
          gson_2.toJson(it, object : TypeToken<ArrayList<ViewsDetailHelperClass>>() {
          }.getType())
        }
        if (_tmp_4 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_4)
        }
        // date maps to a NOT NULL INTEGER column and is a non-null Long, so it is bound directly.
        statement.bindLong(20, entity.date)
      }
    }
    // Delete needs only the id, so it uses the separate DiaryDeleteAdapter instead of an inline
    // object.
    this.__deleteAdapterOfDiaryModelClass = DiaryDeleteAdapter()
    this.__updateAdapterOfDiaryModelClass = object : EntityDeleteOrUpdateAdapter<DiaryModelClass>() {
      // Sets every column including id, then finds the row by id again. An id with no matching row
      // changes nothing, and OR ABORT only matters on constraint violations such as NOT NULL.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `diary_table` SET `id` = ?,`background` = ?,`emoji` = ?,`txt_title` = ?,`txt_description` = ?,`txt_day_date` = ?,`txt_day_of_week` = ?,`txt_month` = ?,`txt_year` = ?,`txt_color` = ?,`txt_font` = ?,`txt_gravity` = ?,`txt_heading` = ?,`txt_digit_date` = ?,`audio_list` = ?,`canvace_list` = ?,`image_list` = ?,`views_txt` = ?,`views_detail` = ?,`date` = ? WHERE `id` = ?"

      // Parameters 1 to 20 mirror the insert binding exactly, so a column change has to be made in
      // both bind methods.
      protected override fun bind(statement: SQLiteStatement, entity: DiaryModelClass) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpBackground: String? = entity.background
        if (_tmpBackground == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBackground)
        }
        val _tmpEmoji: String? = entity.emoji
        if (_tmpEmoji == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmoji)
        }
        val _tmpTxtTitle: String? = entity.txtTitle
        if (_tmpTxtTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTxtTitle)
        }
        val _tmpTxtDescription: String? = entity.txtDescription
        if (_tmpTxtDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTxtDescription)
        }
        val _tmpTxtDayDate: String? = entity.txtDayDate
        if (_tmpTxtDayDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTxtDayDate)
        }
        val _tmpTxtDayOfWeek: String? = entity.txtDayOfWeek
        if (_tmpTxtDayOfWeek == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTxtDayOfWeek)
        }
        val _tmpTxtMonth: String? = entity.txtMonth
        if (_tmpTxtMonth == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTxtMonth)
        }
        val _tmpTxtYear: String? = entity.txtYear
        if (_tmpTxtYear == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTxtYear)
        }
        val _tmpTxtColor: String? = entity.txtColor
        if (_tmpTxtColor == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTxtColor)
        }
        val _tmpTxtFont: String? = entity.txtFont
        if (_tmpTxtFont == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTxtFont)
        }
        val _tmpTxtGravity: String? = entity.txtGravity
        if (_tmpTxtGravity == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpTxtGravity)
        }
        val _tmpTxtHeading: String? = entity.txtHeading
        if (_tmpTxtHeading == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpTxtHeading)
        }
        val _tmpTxtDigitDate: String? = entity.txtDigitDate
        if (_tmpTxtDigitDate == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpTxtDigitDate)
        }
        val _tmp: String? = entity.audioList?.let {
          val gson: Gson = Gson()
          gson.toJson(it, object : TypeToken<ArrayList<SelectUserAudioFileHelpeerClass>>() {
          }.getType())
        }
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp)
        }
        val _tmp_1: String? = __typeConverter.fromStringList(entity.canvaceList)
        if (_tmp_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_1)
        }
        val _tmp_2: String? = entity.imageList?.let {
          val gson_1: Gson = Gson()
          gson_1.toJson(it, object : TypeToken<ArrayList<AddImagesUriHeleperClasss>>() {
          }.getType())
        }
        if (_tmp_2 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_2)
        }
        val _tmp_3: String? = __typeConverter.fromStringList(entity.viewsTxt)
        if (_tmp_3 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_3)
        }
        val _tmp_4: String? = entity.viewsDetail?.let {
          val gson_2: Gson = Gson()
          gson_2.toJson(it, object : TypeToken<ArrayList<ViewsDetailHelperClass>>() {
          }.getType())
        }
        if (_tmp_4 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_4)
        }
        statement.bindLong(20, entity.date)
        // Parameter 21 feeds the WHERE clause. Because parameter 1 binds the same id, an update
        // never changes a row's key.
        statement.bindLong(21, entity.id.toLong())
      }
    }
  }

  /**
   * Each read of this getter builds a new LiveData. DiaryRepository reads it once and keeps that
   * instance.
   */
  public override val allDiaries: LiveData<List<DiaryModelClass>>
    get() {
      // Highest id comes first, so rows that received an autoincrement key through the id-0 insert
      // path appear newest first.
      val _sql: String = "SELECT * FROM diary_table ORDER BY id DESC"
      // Watching diary_table makes Room re-run this block after changes to that table are
      // committed. false means the query runs without a wrapping transaction.
      return __db.invalidationTracker.createLiveData(arrayOf("diary_table"), false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // finally closes the statement even when building a row throws, for example on JSON that
        // Gson cannot parse.
        try {
          // The positions are fixed because SELECT * returns columns in the table order set by
          // DiaryOpenHelper's CREATE TABLE. Inserting or reordering a column there shifts every
          // index below.
          val _columnIndexOfId: Int = 0
          val _columnIndexOfBackground: Int = 1
          val _columnIndexOfEmoji: Int = 2
          val _columnIndexOfTxtTitle: Int = 3
          val _columnIndexOfTxtDescription: Int = 4
          val _columnIndexOfTxtDayDate: Int = 5
          val _columnIndexOfTxtDayOfWeek: Int = 6
          val _columnIndexOfTxtMonth: Int = 7
          val _columnIndexOfTxtYear: Int = 8
          val _columnIndexOfTxtColor: Int = 9
          val _columnIndexOfTxtFont: Int = 10
          val _columnIndexOfTxtGravity: Int = 11
          val _columnIndexOfTxtHeading: Int = 12
          val _columnIndexOfTxtDigitDate: Int = 13
          val _columnIndexOfAudioList: Int = 14
          val _columnIndexOfCanvaceList: Int = 15
          val _columnIndexOfImageList: Int = 16
          val _columnIndexOfViewsTxt: Int = 17
          val _columnIndexOfViewsDetail: Int = 18
          val _columnIndexOfDate: Int = 19
          val _result: MutableList<DiaryModelClass> = mutableListOf()
          // step() returns false after the last row, so an empty table yields an empty list, not
          // null.
          while (_stmt.step()) {
            val _item: DiaryModelClass
            val _tmpId: Int
            // The column is read as a 64-bit Long and narrowed to the entity's Int id.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpBackground: String?
            if (_stmt.isNull(_columnIndexOfBackground)) {
              _tmpBackground = null
            } else {
              _tmpBackground = _stmt.getText(_columnIndexOfBackground)
            }
            val _tmpEmoji: String?
            if (_stmt.isNull(_columnIndexOfEmoji)) {
              _tmpEmoji = null
            } else {
              _tmpEmoji = _stmt.getText(_columnIndexOfEmoji)
            }
            val _tmpTxtTitle: String?
            if (_stmt.isNull(_columnIndexOfTxtTitle)) {
              _tmpTxtTitle = null
            } else {
              _tmpTxtTitle = _stmt.getText(_columnIndexOfTxtTitle)
            }
            val _tmpTxtDescription: String?
            if (_stmt.isNull(_columnIndexOfTxtDescription)) {
              _tmpTxtDescription = null
            } else {
              _tmpTxtDescription = _stmt.getText(_columnIndexOfTxtDescription)
            }
            val _tmpTxtDayDate: String?
            if (_stmt.isNull(_columnIndexOfTxtDayDate)) {
              _tmpTxtDayDate = null
            } else {
              _tmpTxtDayDate = _stmt.getText(_columnIndexOfTxtDayDate)
            }
            val _tmpTxtDayOfWeek: String?
            if (_stmt.isNull(_columnIndexOfTxtDayOfWeek)) {
              _tmpTxtDayOfWeek = null
            } else {
              _tmpTxtDayOfWeek = _stmt.getText(_columnIndexOfTxtDayOfWeek)
            }
            val _tmpTxtMonth: String?
            if (_stmt.isNull(_columnIndexOfTxtMonth)) {
              _tmpTxtMonth = null
            } else {
              _tmpTxtMonth = _stmt.getText(_columnIndexOfTxtMonth)
            }
            val _tmpTxtYear: String?
            if (_stmt.isNull(_columnIndexOfTxtYear)) {
              _tmpTxtYear = null
            } else {
              _tmpTxtYear = _stmt.getText(_columnIndexOfTxtYear)
            }
            val _tmpTxtColor: String?
            if (_stmt.isNull(_columnIndexOfTxtColor)) {
              _tmpTxtColor = null
            } else {
              _tmpTxtColor = _stmt.getText(_columnIndexOfTxtColor)
            }
            val _tmpTxtFont: String?
            if (_stmt.isNull(_columnIndexOfTxtFont)) {
              _tmpTxtFont = null
            } else {
              _tmpTxtFont = _stmt.getText(_columnIndexOfTxtFont)
            }
            val _tmpTxtGravity: String?
            if (_stmt.isNull(_columnIndexOfTxtGravity)) {
              _tmpTxtGravity = null
            } else {
              _tmpTxtGravity = _stmt.getText(_columnIndexOfTxtGravity)
            }
            val _tmpTxtHeading: String?
            if (_stmt.isNull(_columnIndexOfTxtHeading)) {
              _tmpTxtHeading = null
            } else {
              _tmpTxtHeading = _stmt.getText(_columnIndexOfTxtHeading)
            }
            val _tmpTxtDigitDate: String?
            if (_stmt.isNull(_columnIndexOfTxtDigitDate)) {
              _tmpTxtDigitDate = null
            } else {
              _tmpTxtDigitDate = _stmt.getText(_columnIndexOfTxtDigitDate)
            }
            // JSON columns are decoded in two steps. A NULL column stays null without touching
            // Gson; otherwise the text is parsed with the same TypeToken used when binding.
            val _tmpAudioList: ArrayList<SelectUserAudioFileHelpeerClass>?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfAudioList)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfAudioList)
            }
            val _tmp_1: ArrayList<SelectUserAudioFileHelpeerClass>? = _tmp?.let {
              val gson: Gson = Gson()
              gson.fromJson(it, object : TypeToken<ArrayList<SelectUserAudioFileHelpeerClass>>() {
              }.getType())
            }
            // This branch only copies the parsed value, so a NULL column and a null parse result
            // both end up as a null list.
            if (_tmp_1 == null) {
              _tmpAudioList = null
            } else {
              _tmpAudioList = _tmp_1
            }
            val _tmpCanvaceList: ArrayList<String>?
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfCanvaceList)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfCanvaceList)
            }
            // TypeConverter receives the raw value, null included, mirroring how the bind path
            // calls fromStringList.
            _tmpCanvaceList = __typeConverter.toStringList(_tmp_2)
            val _tmpImageList: ArrayList<AddImagesUriHeleperClasss>?
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfImageList)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfImageList)
            }
            val _tmp_4: ArrayList<AddImagesUriHeleperClasss>? = _tmp_3?.let {
              val gson_1: Gson = Gson()
              gson_1.fromJson(it, object : TypeToken<ArrayList<AddImagesUriHeleperClasss>>() {
              }.getType())
            }
            if (_tmp_4 == null) {
              _tmpImageList = null
            } else {
              _tmpImageList = _tmp_4
            }
            val _tmpViewsTxt: ArrayList<String>?
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfViewsTxt)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfViewsTxt)
            }
            _tmpViewsTxt = __typeConverter.toStringList(_tmp_5)
            val _tmpViewsDetail: ArrayList<ViewsDetailHelperClass>?
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfViewsDetail)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfViewsDetail)
            }
            val _tmp_7: ArrayList<ViewsDetailHelperClass>? = _tmp_6?.let {
              val gson_2: Gson = Gson()
              gson_2.fromJson(it, object : TypeToken<ArrayList<ViewsDetailHelperClass>>() {
              }.getType())
            }
            if (_tmp_7 == null) {
              _tmpViewsDetail = null
            } else {
              _tmpViewsDetail = _tmp_7
            }
            val _tmpDate: Long
            // date is NOT NULL in the schema, so it needs no isNull check.
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
            // The arguments are positional and must follow DiaryModelClass's parameter order,
            // which here matches the column order.
            _item = DiaryModelClass(_tmpId,_tmpBackground,_tmpEmoji,_tmpTxtTitle,_tmpTxtDescription,_tmpTxtDayDate,_tmpTxtDayOfWeek,_tmpTxtMonth,_tmpTxtYear,_tmpTxtColor,_tmpTxtFont,_tmpTxtGravity,_tmpTxtHeading,_tmpTxtDigitDate,_tmpAudioList,_tmpCanvaceList,_tmpImageList,_tmpViewsTxt,_tmpViewsDetail,_tmpDate)
            _result.add(_item)
          }
          // The last expression of the try is the block's value, and it is the list that LiveData
          // publishes.
          _result
        } finally {
          _stmt.close()
        }
      }
    }

  /**
   * Runs the insert adapter inside a writable transaction and blocks until it finishes, so callers
   * such as DiaryRepository.InsertCallable should run it off the main thread.
   */
  public override fun insert(diaryModelClass: DiaryModelClass) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDiaryModelClass.insert(_connection, diaryModelClass)
    }
  }

  /**
   * handle returns the number of rows removed, and that count is dropped here. Deleting an id that
   * is not present therefore does nothing and reports nothing.
   */
  public override fun delete(diaryModelClass: DiaryModelClass) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfDiaryModelClass.handle(_connection, diaryModelClass)
    }
  }

  /**
   * Uses the same blocking transaction as insert. The affected-row count is discarded, so updating
   * an entity that was never saved passes silently.
   */
  public override fun update(diaryModelClass: DiaryModelClass) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfDiaryModelClass.handle(_connection, diaryModelClass)
    }
  }
}
