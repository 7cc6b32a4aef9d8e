/*
 * Drives the diary viewer end to end under Robolectric. Each test stores a row through the Room
 * DAO on a background executor, opens the dashboard, taps the first row of its home list and
 * builds the viewer from the Intent that tap queued. The tests check the header text and style,
 * the blocks in stored order, the full-screen photo's share and save, delete after a confirm
 * dialog, edit, back, and the lock prompt on return. Shared app state is reset before each test,
 * and the database singleton is closed and cleared after it. The main looper only runs when idled
 * by hand, so waitFor polls it while other threads finish their work.
 */
package com.cc.diary.diarywithlock.activities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.diary.adapters.DiaryListAdapter
import com.cc.diary.diarywithlock.R
import com.cc.diary.diarywithlock.model_classes.AddImagesUriHeleperClasss
import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass
import com.cc.diary.diarywithlock.model_classes.ViewsDetailHelperClass
import com.cc.diary.diarywithlock.resetAppState
import com.cc.diary.diarywithlock.room_database.DiaryDatabase
import com.cc.diary.diarywithlock.room_database.DiaryModelClass
import com.cc.diary.diarywithlock.room_database.DiaryRepository
import common.AppState
import me.jagar.chatvoiceplayerlibrary.VoicePlayerView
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** ViewDiaryActivity's jobs, each started by a tap on an entry in the dashboard's home list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewerTest {
    /**
     * A getter, so each access fetches the application Robolectric set up for the test that is
     * running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * One worker thread for DAO inserts and raw counts, which the tests wait on with get(); it is
     * shut down in close().
     */
    private val executor = Executors.newSingleThreadExecutor()

    @Before
    fun reset() {
        resetAppState()
        // After the reset, diaries refers to the same list object as allDiaries.
        AppState.diaries = AppState.allDiaries
    }

    @After
    fun close() {
        // Closing the shared instance and then nulling it keeps this test's open connection from
        // carrying into the next test.
        DiaryDatabase.INSTANCE?.close()
        DiaryDatabase.INSTANCE = null
        executor.shutdown()
    }

    /**
     * Runs every task queued on the paused main looper; Robolectric holds them until told to run
     * them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Polls the main looper until [done] holds (Room and Glide work on their own threads). */
    private fun waitFor(done: () -> Boolean) {
        // At most 150 rounds with a 20 ms sleep, so roughly 3 s. On timeout it returns quietly and
        // the caller's next assertion reports the failure.
        for (i in 0 until 150) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Builds a solid 30x20 PNG and Base64-encodes it for the drawing block. The width of 30 is
     * checked later to show the drawing was decoded from this string and not taken from the
     * 240-wide photo.
     */
    private fun png(color: Int): String {
        val bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
    }

    /** A real JPEG in the app's imageDir, as the editor stores a picked photo. */
    private fun photo(): String {
        val bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        val file = File(app.getDir("imageDir", Context.MODE_PRIVATE), "photo.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    /** Stores an entry with a photo, an audio clip and a drawing block, in that order. */
    private fun store(title: String, date: Long) {
        // Background "3" is expected to give page_3, "color_1" the text colour, "Poppins" the
        // font, "center" the gravity, and "h1" the 26/22 sp sizes. The three viewsDetail items set
        // the block order (images, audio, canvace), and each is paired with the caption at the
        // same index. The date orders the home list.
        val entry = DiaryModelClass(
            "3", "happy", title, "text of $title", "17", "Thursday,", "Dec", "2026", "color_1", "Poppins",
            "center", "h1", arrayListOf(png(Color.BLUE)),
            arrayListOf(SelectUserAudioFileHelpeerClass(File(app.filesDir, "My_diary/Audio/a.mp3").path, "a.mp3")),
            arrayListOf(AddImagesUriHeleperClasss(0, 240, 160, photo())),
            arrayListOf("photo caption", "audio caption", "drawing caption"),
            arrayListOf(ViewsDetailHelperClass("images", "1"), ViewsDetailHelperClass("audio", "1"),
                ViewsDetailHelperClass("canvace", "1")), "12", date,
        )
        val dao = DiaryRepository(app).dao
        // Blocks until the insert has committed, so the dashboard opened next can already find the
        // row.
        executor.submit(Callable { dao.insert(entry) }).get()
    }

    /** Taps the newest entry in the home list and opens the viewer with the Intent the row built. */
    private fun openFromHome(): ActivityController<ViewDiaryActivity> {
        // setup() takes the dashboard through create, start and resume.
        val home = Robolectric.buildActivity(DashBoardScreenActivity::class.java).setup()
        val dashboard = home.get()
        // Waits for the fragment's view and at least one bound row, because the list is filled
        // from a database read off the main thread.
        waitFor { dashboard.homeFragment.view != null && dashboard.homeFragment.binding.rvEntries.childCount > 0 }
        // Row 0 is the newest entry; the delete test depends on this, since with "Old" at 1000 and
        // "Trip" at 2000 the tap opens "Trip".
        dashboard.homeFragment.binding.rvEntries.getChildAt(0).performClick()
        home.pause().stop() // the viewer now covers the dashboard
        // nextStartedActivity removes the recorded Intent from the queue, so each started activity
        // is read only once.
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(ViewDiaryActivity::class.java.name, intent.component!!.className)
        // The viewer is built from that exact Intent, so it sees whatever extras the row put on
        // it.
        val controller = Robolectric.buildActivity(ViewDiaryActivity::class.java, intent).setup()
        idle()
        return controller
    }

    /**
     * The block views are the children of layoutHeader, one per viewsDetail item, in stored order.
     */
    private fun blocks(viewer: ViewDiaryActivity) =
        (0 until viewer.binding.layoutHeader.childCount).map { viewer.binding.layoutHeader.getChildAt(it) }

    private fun photoView(viewer: ViewDiaryActivity): ImageView =
        blocks(viewer)[0].findViewById(R.id.iv_block_img_1)

    @Test
    fun showsTheEntryWithItsStyleAndBlocksInOrder() {
        store("Trip", 1000)
        val viewer = openFromHome().get()
        val b = viewer.binding
        // The expected texts follow the constructor order of the stored fields, so tTime holds the
        // weekday and tMood the month.
        assertEquals(listOf("17", "Thursday,", "Dec", "2026", "Trip", "text of Trip"),
            listOf(b.tDate, b.tTime, b.tMood, b.tWeather, b.heading, b.footnote).map { it.text.toString() })
        val colour = ContextCompat.getColor(viewer, R.color.color_1)
        assertEquals(colour, b.heading.currentTextColor)
        assertEquals(colour, b.tDate.currentTextColor)
        assertEquals(ResourcesCompat.getFont(viewer, R.font.poppins), b.footnote.typeface)
        // Masking with Gravity.CENTER ignores any other gravity bits the view may carry.
        assertEquals(Gravity.CENTER, b.heading.gravity and Gravity.CENTER)
        // textSize is in pixels, so dividing by scaledDensity gives sp. Style "h1" should give 26
        // sp for the date and 22 sp for the heading.
        assertEquals(26f, b.tDate.textSize / viewer.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(22f, b.heading.textSize / viewer.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(R.drawable.page_3, shadowOf(viewer.window.decorView.background).createdFromResId)
        // The mood icon is set after the activity is shown, so the test polls for it.
        waitFor { b.iVMood.drawable != null }
        assertNotNull(b.iVMood.drawable)

        val blocks = blocks(viewer)
        assertEquals(3, blocks.size)
        val captions = blocks.map { it.findViewById<TextView>(R.id.tv_block_caption) }
        assertEquals(listOf("photo caption", "audio caption", "drawing caption"), captions.map { it.text.toString() })
        // The caption uses the same entry colour as the heading.
        assertEquals(colour, captions[0].currentTextColor)
        // Robolectric's MediaStore shadow stands in for the decode of the stored JPEG (a 100x100 bitmap).
        assertNotNull((photoView(viewer).drawable as BitmapDrawable).bitmap)
        assertEquals(View.VISIBLE, blocks[1].findViewById<View>(R.id.rl_block_audio).visibility)
        assertEquals("a.mp3", blocks[1].findViewById<TextView>(R.id.tv_audio_name).text.toString())
        // w holds the player's file path; the test checks only the ending because the stored path
        // is absolute under filesDir.
        assertTrue(blocks[1].findViewById<VoicePlayerView>(R.id.voice_player_view).w.endsWith("a.mp3"))
        val drawing = blocks[2].findViewById<ImageView>(R.id.iv_block_canvas)
        assertEquals(View.VISIBLE, drawing.visibility)
        // A width of 30 matches the stored PNG, which shows the drawing came from the Base64 data.
        assertEquals(30, (drawing.drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun aPhotoOpensFullScreenIsSharedAsJpegAndSavedUnderDownloads() {
        store("Trip", 1000)
        val viewer = openFromHome().get()
        photoView(viewer).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The full-size image in the dialog loads asynchronously.
        waitFor { dialog.findViewById<ImageView>(R.id.fullImage).drawable != null }
        assertNotNull(dialog.findViewById<ImageView>(R.id.fullImage).drawable)

        dialog.findViewById<View>(R.id.shareImgLay).performClick()
        // Share starts a chooser that wraps the send Intent; the file travels as its EXTRA_STREAM
        // content Uri.
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.cc.diary.diarywithlock.provider", uri.authority)
        // The shared file is looked up under externalCacheDir/images, using the Uri's last segment
        // as its name.
        val shared = File(viewer.externalCacheDir, "images/" + uri.lastPathSegment)
        // FF D8 is the JPEG start-of-image marker, so the shared copy is a JPEG and not a PNG.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), shared.readBytes().take(2))

        Thread.sleep(510) // a tap within 500 ms of the last one is ignored
        dialog.findViewById<View>(R.id.saveImgLay).performClick()
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "MyDairy/Images")
        // single() fails unless exactly one file was written under Downloads/MyDairy/Images.
        val saved = dir.listFiles()!!.single()
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), saved.readBytes().take(2))
        assertEquals("Image saved to " + saved.absolutePath, ShadowToast.getTextOfLatestToast())
    }

    /**
     * Counts rows straight from the open database on the executor. It needs INSTANCE to be set
     * already, which store() has done by this point.
     */
    private fun rowsTitled(title: String): Int = executor.submit(Callable {
        DiaryDatabase.INSTANCE!!.openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM diary_table WHERE txt_title = ?", arrayOf<Any?>(title))
            .use { it.moveToFirst(); it.getInt(0) }
    }).get()

    @Test
    fun deleteAsksFirstThenTheRowIsGoneAndTheDashboardNoLongerListsIt() {
        store("Old", 1000)
        store("Trip", 2000)
        val viewer = openFromHome().get()
        viewer.binding.iVDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Before the confirm button is tapped, the row is still there.
        assertEquals(1, rowsTitled("Trip"))

        // dialogAction2 is the confirm button of the delete dialog.
        dialog.findViewById<View>(R.id.dialogAction2).performClick()
        assertEquals(0, rowsTitled("Trip"))
        // After deleting, the viewer starts the dashboard. The test then builds that dashboard
        // from the Intent to check what its list shows.
        val next = shadowOf(viewer).nextStartedActivity
        assertEquals(DashBoardScreenActivity::class.java.name, next.component!!.className)
        val dashboard = Robolectric.buildActivity(DashBoardScreenActivity::class.java, next).setup().get()
        waitFor { dashboard.homeFragment.view != null && dashboard.homeFragment.binding.rvEntries.childCount > 0 }
        val listed = dashboard.homeFragment.binding.rvEntries.adapter as DiaryListAdapter
        // The adapter's items are cast one by one to read their titles; only "Old" should be left.
        assertEquals(listOf("Old"), listed.diaries.map { (it as DiaryModelClass).txtTitle })
    }

    @Test
    fun editOpensTheEditorWithTheEntry() {
        store("Trip", 1000)
        val viewer = openFromHome().get()
        viewer.binding.iVEdit.performClick()
        val next = shadowOf(viewer).nextStartedActivity
        assertEquals(AddDiaryActivity::class.java.name, next.component!!.className)
        // The editor is built from the viewer's Intent, so the entry reaches it through that
        // Intent's extras.
        val editor = Robolectric.buildActivity(AddDiaryActivity::class.java, next).setup().get()
        idle()
        assertEquals("Trip", editor.binding.headingEdit.text.toString())
        assertEquals("text of Trip", editor.binding.notesEdit.text.toString())
    }

    @Test
    fun backReturnsByTheButtonAndTheBackKey() {
        store("Trip", 1000)
        val byButton = openFromHome().get()
        byButton.binding.iVBack.performClick()
        assertTrue(byButton.isFinishing)
        val byKey = openFromHome().get()
        // Going through the dispatcher takes the same path as the system back key.
        byKey.onBackPressedDispatcher.onBackPressed()
        assertTrue(byKey.isFinishing)
    }

    @Test
    fun withTheLockOnAReturnAsksForItButNotAReturnFromItsOwnShare() {
        // Setting user_enable in SharedPref turns the app lock on for this test.
        app.getSharedPreferences("SharedPref", Context.MODE_PRIVATE).edit().putBoolean("user_enable", true).commit()
        store("Trip", 1000)
        val controller = openFromHome()
        val viewer = controller.get()
        // Opening from the dashboard does not ask for the lock.
        assertNull(shadowOf(viewer).nextStartedActivity)

        photoView(viewer).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.shareImgLay).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).nextStartedActivity.action)
        // Coming back from the viewer's own share chooser starts nothing.
        controller.pause().stop().restart().start().resume()
        assertNull(shadowOf(viewer).nextStartedActivity)

        // A second return with no share pending starts the pattern/PIN screen.
        controller.pause().stop().restart().start().resume()
        val lock = shadowOf(viewer).nextStartedActivity
        assertEquals(DrawPatternPinActivity::class.java.name, lock.component!!.className)
        assertTrue(AppState.isLockScreenActive)

        // Unlocked, the viewer shows again without asking a second time.
        controller.pause().stop()
        // RESULT_OK from the lock screen is delivered while the viewer is stopped, as happens when
        // returning from it.
        shadowOf(viewer).receiveResult(lock, Activity.RESULT_OK, null)
        controller.restart().start().resume()
        assertNull(shadowOf(viewer).nextStartedActivity)
    }
}
