/*
 * Tests the diary editor reached through the app's own navigation: launcher to dashboard, home
 * list to viewer to editor, and share intents sent to the launcher. Each next screen is built from
 * the intent the previous activity actually started, so extras travel exactly as the app sets
 * them. Saved rows are checked by opening diary_database read-only with plain SQLite, bypassing
 * Room. Saving runs on another thread after a 2 s dialog, so a helper waits until the editor has
 * started the next screen and a per-test predicate holds on the rows.
 */
package com.cc.diary.diarywithlock.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diary.adapters.DiaryListAdapter
import com.cc.diary.diarywithlock.R
import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass
import com.cc.diary.diarywithlock.model_classes.ViewsDetailHelperClass
import com.cc.diary.diarywithlock.resetAppState
import com.cc.diary.diarywithlock.room_database.DiaryDatabase
import com.cc.diary.diarywithlock.room_database.DiaryModelClass
import com.cc.diary.diarywithlock.room_database.DiaryRepository
import com.cc.diary.diarywithlock.room_database.DiaryViewModel
import com.zipoapps.premiumhelper.c_2
import common.AppState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/** The editor (AddDiaryActivity) as the app opens it: from the dashboard, the viewer and a share. */
@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("SharedPref", Context.MODE_PRIVATE)

    @Before
    fun reset() {
        resetAppState()
        // Every test starts with empty preferences except login = true.
        prefs.edit().clear().putBoolean("login", true).commit()
    }

    @After
    fun close() {
        // The Room singleton is closed and cleared, so the next test opens its own Application's
        // database file.
        DiaryDatabase.INSTANCE?.close()
        DiaryDatabase.INSTANCE = null
        c_2.premiumForTests = false
    }

    /**
     * Without a duration, idle() runs only tasks already due and does not advance the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The last activity [from] started (earlier ones, such as a lock screen, are skipped). */
    private fun started(from: Activity): Intent {
        // Clearing the rest afterwards stops a leftover intent from being returned by the next
        // call. If nothing was started, the !! throws.
        val last = shadowOf(from).nextStartedActivity
        shadowOf(from).clearNextStartedActivities()
        return last!!
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): ActivityController<T> {
        // A navigation to the wrong screen fails here, before any activity is built from the
        // intent.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The app's start: the launcher (with an optional share intent) opens the next screen. */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): Intent {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        return started(launcher)
    }

    private fun dashboard(): DashBoardScreenActivity = open(DashBoardScreenActivity::class.java, launch()).get()

    /** The rows of diary_table, read with plain SQLite from the app's database file. */
    private fun rows(): List<Map<String, Any?>> {
        // Before the first save the file does not exist, so this returns no rows.
        val file = app.getDatabasePath("diary_database")
        if (!file.exists()) return emptyList()
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT * FROM diary_table ORDER BY id", null).use { c ->
                val out = ArrayList<Map<String, Any?>>()
                while (c.moveToNext()) {
                    // Integer columns are read as Long and every other column as String. A SQL
                    // NULL comes back as null, because getString returns null for it.
                    out.add((0 until c.columnCount).associate { i ->
                        c.getColumnName(i) to if (c.getType(i) == Cursor.FIELD_TYPE_INTEGER) c.getLong(i) else c.getString(i)
                    })
                }
                return out
            }
        }
    }

    /** Save: the Lottie dialog waits 2 s, then DispatchTask(5) runs on its own thread and calls saveDiary(). */
    private fun save(editor: AddDiaryActivity, check: (List<Map<String, Any?>>) -> Boolean): Intent {
        editor.binding.saveButton.performClick()
        return saved(editor, check)
    }

    /** After the save animation: the row is written and the dashboard is opened. */
    private fun saved(editor: AddDiaryActivity, check: (List<Map<String, Any?>>) -> Boolean): Intent {
        // Advancing the clock 2 s runs the delayed step of the save dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        for (i in 0 until 500) {
            idle()
            // The loop waits up to 500 × 20 ms for both conditions. peekNextStartedActivity leaves
            // the intent in place for started() to take. runCatching treats a read that throws as
            // no rows yet. If the editor never starts a screen, started() then fails.
            if (shadowOf(editor).peekNextStartedActivity() != null && check(runCatching { rows() }.getOrElse { emptyList() })) break
            Thread.sleep(20)
        }
        return started(editor)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The search is depth-first and returns the first match in pre-order.
     */
    private fun <T : View> find(view: View, cls: Class<T>, test: (T) -> Boolean): T? {
        if (cls.isInstance(view) && test(cls.cast(view)!!)) return cls.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), cls, test)?.let { return it }
        return null
    }

    /** The home tab's list, once it shows [title]. */
    private fun homeList(dash: Activity, title: String): RecyclerView {
        // The loop polls up to 250 times, about 5 s of sleeps, because the home list fills only
        // after a background read.
        for (i in 0 until 250) {
            idle()
            val list = find(dash.window.decorView, RecyclerView::class.java) { it.adapter is DiaryListAdapter }
            if (list != null && title in texts(list)) return list
            Thread.sleep(20)
        }
        throw AssertionError("home tab does not list $title")
    }

    @Test
    fun newEntryFromTheDashboardIsSavedAndListed() {
        val dash = dashboard()
        dash.binding.fab.performClick()
        val editor = open(AddDiaryActivity::class.java, started(dash)).get()
        val now = Date()
        fun fmt(p: String) = SimpleDateFormat(p, Locale.getDefault()).format(now)
        // A new entry shows today's date parts, with the weekday followed by a comma, and starts
        // with an empty heading and empty notes.
        assertEquals(listOf(fmt("dd"), fmt("EEEE") + ",", fmt("MMM"), fmt("yyyy"), "", ""),
            with(editor.binding) { listOf(dayText, dayOfWeekText, monthText, yearText, headingEdit, notesEdit).map { it.text.toString() } })

        editor.binding.headingEdit.setText("A walk")
        editor.binding.notesEdit.setText("Rain all day.")
        editor.binding.moodImage.performClick()
        editor.binding.happyButton.performClick()
        editor.binding.dateLayout.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // 15 March 2024 is a Friday. The saved row should therefore hold "15", "Friday,", "Mar",
        // "2024", and the two-digit month "03".
        picker.updateDate(2024, Calendar.MARCH, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val back = save(editor) { it.isNotEmpty() }
        assertTrue(editor.isFinishing)

        val row = rows().single()
        assertEquals(
            listOf("default", "happy", "A walk", "Rain all day.", "15", "Friday,", "Mar", "2024", "default", "Georgia", "left", "h3", "03"),
            listOf("background", "emoji", "txt_title", "txt_description", "txt_day_date", "txt_day_of_week", "txt_month", "txt_year",
                "txt_color", "txt_font", "txt_gravity", "txt_heading", "txt_digit_date").map { row[it] })
        // Empty lists are stored as the text "[]".
        assertEquals(listOf("[]", "[]", "[]", "[]", "[]"),
            listOf("audio_list", "canvace_list", "image_list", "views_txt", "views_detail").map { row[it] })
        // The date column holds epoch milliseconds, which are read back in the default time zone.
        val day = Calendar.getInstance().apply { timeInMillis = row["date"] as Long }
        assertEquals(listOf(2024, Calendar.MARCH, 15), listOf(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]))
        assertEquals(1, prefs.getInt("save_count", 0))

        // The default of true means a missing extra also fails the check, not only a true value.
        assertEquals(false, back.getBooleanExtra("showHm", true))
        homeList(open(DashBoardScreenActivity::class.java, back).get(), "A walk")
    }

    /**
     * leavingAsksFirst opens the editor a second time from this same viewer.
     */
    private lateinit var viewer: ViewDiaryActivity

    /** An entry with one audio block, stored as the editor stores it, opened from the home tab's list, then viewer -> edit. */
    private fun editFromList(): AddDiaryActivity {
        // The editor later reports these positional values as fontStyle "5", moodKey "sad",
        // themeName "w", fontName "Spring", alignmentDefault "center", headingDefault "h1",
        // monthValue "01" and the given timestamp.
        val entry = DiaryModelClass("5", "sad", "Old title", "Old text", "02", "Tuesday,", "Jan", "2024", "w", "Spring",
            "center", "h1", arrayListOf(),
            arrayListOf(SelectUserAudioFileHelpeerClass("/files/clip.mp3", "clip")),
            arrayListOf(), arrayListOf("under the clip"),
            arrayListOf(ViewsDetailHelperClass("audio", "1")), "01", 1704153600000L)
        val dao = DiaryViewModel(app).repository.dao
        // The insert runs on a one-thread executor, and get() waits for it, because Room by
        // default rejects database access on the main thread.
        Executors.newSingleThreadExecutor().apply { submit(DiaryRepository.InsertCallable(dao, entry)).get(); shutdown() }
        // The singleton is closed and cleared, so the screens that follow open the database anew
        // instead of reusing this connection.
        DiaryDatabase.INSTANCE?.close()
        DiaryDatabase.INSTANCE = null

        val dash = dashboard()
        // The inserted entry is the only one, so it sits at position 0.
        homeList(dash, "Old title").findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        viewer = open(ViewDiaryActivity::class.java, started(dash)).get()
        viewer.findViewById<View>(R.id.iV_edit).performClick()
        return open(AddDiaryActivity::class.java, started(viewer)).get()
    }

    private val columns = listOf("id", "background", "emoji", "txt_title", "txt_description", "txt_day_date", "txt_day_of_week",
        "txt_month", "txt_year", "txt_color", "txt_font", "txt_gravity", "txt_heading", "txt_digit_date", "audio_list",
        "canvace_list", "image_list", "views_txt", "views_detail", "date")

    @Test
    fun entryEditedFromTheListUpdatesItsRow() {
        val editor = editFromList()
        val before = rows().single()
        with(editor.binding) {
            assertEquals(listOf("Old title", "Old text", "02", "Tuesday,", "Jan", "2024"),
                listOf(headingEdit, notesEdit, dayText, dayOfWeekText, monthText, yearText).map { it.text.toString() })
            // The single views_detail entry ("audio", "1") becomes one block. The views_txt text
            // is its description, and the clip's path is shown in F1.
            assertEquals(1, contentContainer.childCount)
            val block = contentContainer.getChildAt(0)
            assertEquals("audio", block.findViewById<TextView>(R.id.tv_type).text.toString())
            assertEquals("under the clip", block.findViewById<TextView>(R.id.addDiart_edittext_descrptn).text.toString())
            assertEquals("/files/clip.mp3", block.findViewById<TextView>(R.id.statusTextView_F1).text.toString())
        }
        assertEquals(listOf("5", "sad", "w", "Spring", "center", "h1", "01", 1704153600000L),
            with(editor) { listOf(fontStyle, moodKey, themeName, fontName, alignmentDefault, headingDefault, monthValue, diaryTimestamp) })

        editor.binding.headingEdit.setText("New title")
        save(editor) { it.singleOrNull()?.get("txt_title") == "New title" }
        val after = rows().single()
        // Every column other than txt_title, including id and date, is unchanged. The save
        // therefore updates the existing row instead of adding a new one.
        assertEquals(columns.map { if (it == "txt_title") "New title" else before[it] }, columns.map { after[it] })
    }

    @Test
    fun leavingAsksFirst() {
        val dash = dashboard()
        dash.binding.fab.performClick()
        val editor = open(AddDiaryActivity::class.java, started(dash)).get()
        // A new entry opens with the mood panel: the first back closes it, the next asks.
        assertEquals(View.VISIBLE, editor.binding.emojiPanel.visibility)
        editor.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, editor.binding.emojiPanel.visibility)
        editor.onBackPressedDispatcher.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog()
        // The dialog's buttons are picked by raw view ids. The first id stays on a new entry but
        // discards on an edited one; the second leaves or saves.
        dialog.findViewById<View>(2131362689).performClick() // stay
        assertTrue(!dialog.isShowing && !editor.isFinishing)
        editor.onBackPressedDispatcher.onBackPressed()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(2131363218).performClick() // leave
        assertTrue(!dialog.isShowing && editor.isFinishing)

        // An edited entry with a change: discard leaves the row as it was, save stores the change.
        val edited = editFromList()
        edited.binding.headingEdit.setText("Not kept")
        edited.binding.moodImage.performClick()
        edited.binding.angryButton.performClick()
        edited.onBackPressedDispatcher.onBackPressed()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(2131362689).performClick() // discard
        assertTrue(edited.isFinishing)
        // After the discard, the stored mood and title are still the old ones.
        assertEquals(listOf("sad", "Old title"), rows().single().let { listOf(it["emoji"], it["txt_title"]) })

        viewer.findViewById<View>(R.id.iV_edit).performClick()
        val again = open(AddDiaryActivity::class.java, started(viewer)).get()
        again.binding.moodImage.performClick()
        again.binding.angryButton.performClick()
        again.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(2131363218).performClick() // save
        // The save here starts from the dialog rather than the save button, so only the waiting
        // half, saved(), is used.
        saved(again) { it.singleOrNull()?.get("emoji") == "angry" }
        assertEquals("angry", rows().single()["emoji"])
    }

    /** The sending app's files (another app: a provider in the test stands in for it). */
    class SharedFiles : ContentProvider() {
        /**
         * The file name is the URI's last path segment, looked up in the app's cache directory.
         * query returns that file's path as the only _data value.
         */
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(file(uri).path)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun sharedContentLandsInANewEntry() {
        Robolectric.setupContentProvider(SharedFiles::class.java, "test.shared")
        for (name in listOf("a.png", "b.png")) {
            // The test writes two 40 × 30 PNGs and a 16-byte clip into the cache directory for the
            // provider to serve.
            ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", File(app.cacheDir, name))
        }
        File(app.cacheDir, "clip.mp3").writeBytes(ByteArray(16))
        fun shared(intent: Intent) = open(AddDiaryActivity::class.java, launch(intent)).get()
        fun uri(name: String) = Uri.parse("content://test.shared/$name").also {
            // openInputStream on this URI opens a new stream on the cached file each time it is
            // called.
            shadowOf(app.contentResolver).registerInputStreamSupplier(it) { FileInputStream(File(app.cacheDir, name)) }
        }

        val text = shared(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Seen on the way"))
        // A text share fills the notes and adds no blocks.
        assertEquals("Seen on the way", text.binding.notesEdit.text.toString())
        assertEquals(0, text.binding.contentContainer.childCount)

        val photos = shared(Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(uri("a.png"), uri("b.png"))))
        val block = photos.binding.contentContainer.getChildAt(0)
        assertEquals(1, photos.binding.contentContainer.childCount)
        // Both shared photos go into a single "images" block, whose tv_index shows "2".
        assertEquals(listOf("images", "2"), listOf(R.id.tv_type, R.id.tv_index).map { block.findViewById<TextView>(it).text.toString() })
        assertNotNull(block.findViewById<ImageView>(R.id.addDiary_sing_img_F2).drawable)

        val audio = shared(Intent(Intent.ACTION_SEND).setType("audio/mpeg").putExtra(Intent.EXTRA_STREAM, uri("clip.mp3")))
        val clip = audio.binding.contentContainer.getChildAt(0)
        // The audio block's path is the one SharedFiles returned in its _data column, and its name
        // is "audio".
        assertEquals(listOf("audio", File(app.cacheDir, "clip.mp3").path, "audio"),
            listOf(R.id.tv_type, R.id.statusTextView_F1, R.id.statusTextView_F2).map { clip.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun lockIsAskedOnReturnButNotFromItsOwnScreens() {
        // Three settings are stored together: user_enable, diary_lock, and a lock_type of "pin".
        prefs.edit().putBoolean("user_enable", true).putBoolean("diary_lock", true).putString("lock_type", "pin").commit()
        val dash = dashboard()
        dash.binding.fab.performClick()
        val controller = open(AddDiaryActivity::class.java, started(dash))
        val editor = controller.get()
        // Opening the editor from the dashboard starts no lock screen.
        assertNull(shadowOf(editor).nextStartedActivity)

        controller.pause().stop().restart().start().resume()
        assertEquals(DrawPatternPinActivity::class.java.name, started(editor).component!!.className)
        assertTrue(AppState.isLockScreenActive) // the lock opens to check, not to set a new PIN

        // Back from the photo picker (tool "add_photo"): no lock.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        // Measuring and laying out the tool row forces position 1 to have a bound view holder that
        // can be tapped.
        editor.binding.toolsRecycler.measure(0, 0)
        editor.binding.toolsRecycler.layout(0, 0, 1080, 200)
        editor.binding.toolsRecycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val picker = started(editor)
        controller.pause().stop()
        // The cancelled result arrives while the editor is stopped, as it would from the picker.
        // The return that follows then starts no lock screen.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_CANCELED, null)
        controller.restart().start().resume()
        assertNull(shadowOf(editor).nextStartedActivity)
    }

    @Test
    fun premiumRowCallsTheOfferAndHidesForPremium() {
        val dash = dashboard()
        dash.binding.fab.performClick()
        val controller = open(AddDiaryActivity::class.java, started(dash))
        val editor = controller.get()
        // Without premium the row is shown, and tapping it starts no activity.
        assertEquals(View.VISIBLE, editor.binding.adContainer.visibility)
        editor.binding.adContainer.performClick() // AnalyticsHelper.handleCta: the stand-in opens no offer
        assertNull(shadowOf(editor).nextStartedActivity)

        c_2.premiumForTests = true
        // A pause and resume makes the editor check the premium state again and hide the row.
        controller.pause().resume()
        assertEquals(View.GONE, editor.binding.adContainer.visibility)
    }
}
