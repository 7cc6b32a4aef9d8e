/*
 * Tests the audio picker against a FakeMediaStore registered for MediaStore's authority, which
 * answers the picker's query from the companion's rows list. Each test's setup fills rows with
 * three songs and its teardown empties it. Tests open the picker, idle the main looper for 200 ms
 * so the list can load and bind, then read each row's three text views. Each of the other tests
 * covers one path: search and closing it, the round trip from the editor's recording tool through
 * the picker and back into an audio block, and the lock request after the app returns from the
 * background.
 */
package com.cc.diary.diarywithlock.activities

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diary.adapters.ImageAdapter
import com.cc.diary.diarywithlock.R
import com.cc.diary.diarywithlock.resetAppState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * The audio picker. The device's audio library is MediaStore's provider: here a provider registered
 * for the "media" authority answers the picker's query; ShadowMediaPlayer stands in for playback.
 */
@RunWith(RobolectricTestRunner::class)
class AudioPickTest {
    /** The device's audio library, as MediaStore.Audio.Media columns. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * The provider returns rows only for MediaStore.Audio.Media.EXTERNAL_CONTENT_URI; any
         * other URI gets an empty cursor with the same columns. The rows are read from the
         * companion on each query, so changing rows affects the next picker opened within the same
         * test.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // If no projection is given, the cursor uses these four columns. A projection such as
            // ["_display_name", "duration"] turns the Rain row into ("Rain.mp3", 185000).
            val columns = projection ?: arrayOf("_size", "_display_name", "duration", "_data")
            val cursor = MatrixCursor(columns)
            // A column that a row's map lacks becomes null in the cursor, because Map lookup
            // returns null for a missing key.
            if (uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) rows.forEach { row -> cursor.addRow(columns.map { row[it] }) }
            return cursor
        }
        /**
         * The tests only need query. Every other provider call returns null, or 0 rows changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * This is a getter, so it fetches the current test's Application on each use rather than
     * holding an earlier one.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The _data path is the one the editor test later expects to see as the audio block's file
     * path.
     */
    private fun song(name: String, ms: Long, bytes: Long) =
        mapOf("_display_name" to name, "duration" to ms, "_size" to bytes, "_data" to "/storage/emulated/0/Music/$name")

    @Before
    fun reset() {
        // The sizes and durations cover each display unit. 3670016 bytes = 3.5 × 1048576 gives
        // "3.50 MB", 1536 = 1.5 × 1024 gives "1.50 KB", and 900 gives "900 bytes". 185000 ms is
        // 185 s, shown as "3:05"; 1999 ms rounds down to "0:01" and 500 ms to "0:00".
        rows = listOf(song("Rain.mp3", 185000, 3670016), song("Bird song.m4a", 1999, 1536), song("beep.wav", 500, 900))
        // Creating the provider under MediaStore.AUTHORITY makes the content resolver send the
        // picker's audio query to FakeMediaStore.
        Robolectric.buildContentProvider(FakeMediaStore::class.java).create(MediaStore.AUTHORITY)
        resetAppState()
        // Clearing the stored preferences means a flag such as user_enable, set by the lock test,
        // never reaches another test.
        app.getSharedPreferences("SharedPref", 0).edit().clear().commit()
    }

    @After
    fun close() {
        // rows is a static field in the companion, so it outlives the test instance and is emptied
        // here.
        rows = emptyList()
    }

    /**
     * idleFor moves the main looper's clock ahead 200 ms and runs every task due by then,
     * including delayed posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun openPicker(): ActivityController<AudioPickActivity> =
        Robolectric.buildActivity(AudioPickActivity::class.java).setup().also { idle() }

    /**
     * Each adapter position must already have a bound view holder, or the !! throws. With three
     * rows, all of them are laid out.
     */
    private fun shown(list: RecyclerView): List<List<String>> = (0 until list.adapter!!.itemCount).map { position ->
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        listOf(R.id.title_tv, R.id.date_time, R.id.body_tv).map { row.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun listsTheDeviceAudioWithDurationAndSizeOrShowsTheEmptyView() {
        val picker = openPicker().get()
        // The expected order matches the order of rows, because FakeMediaStore ignores the sort
        // argument.
        assertEquals(listOf(listOf("Rain.mp3", "3:05", "3.50 MB"), listOf("Bird song.m4a", "0:01", "1.50 KB"),
            listOf("beep.wav", "0:00", "900 bytes")), shown(picker.binding.audioRecyclerView))
        assertEquals(View.GONE, picker.binding.emptyLayout.visibility)

        // The next picker queries the provider again and gets nothing. It then shows the empty
        // view and hides the search button.
        rows = emptyList()
        val empty = openPicker().get()
        assertEquals(View.VISIBLE, empty.binding.emptyLayout.visibility)
        assertEquals(View.GONE, empty.binding.searchButtonLayout.visibility)
    }

    @Test
    fun searchFiltersByNameAndClosingItRestoresTheList() {
        val picker = openPicker().get()
        picker.binding.searchButtonLayout.performClick()
        assertEquals(View.VISIBLE, picker.binding.searchLayout.visibility)
        // The uppercase query still matches "Rain.mp3", so the name filter ignores case. idle()
        // lets the filtered list bind before the rows are read.
        picker.binding.searchEditText.setText("RAIN")
        idle()
        assertEquals(listOf("Rain.mp3"), shown(picker.binding.audioRecyclerView).map { it[0] })
        picker.binding.searchEditText.setText("xyz")
        assertEquals(View.VISIBLE, picker.binding.noResultLayout.visibility)

        picker.binding.searchCloseLayout.performClick()
        idle()
        assertEquals(View.VISIBLE, picker.binding.toolbarLayout.visibility)
        assertEquals("", picker.binding.searchEditText.text.toString())
        assertEquals(View.GONE, picker.binding.noResultLayout.visibility)
        // Closing the search restores all three rows, clears the query and hides the no-result
        // view.
        assertEquals(3, shown(picker.binding.audioRecyclerView).size)
        picker.binding.searchButtonLayout.performClick() // a second search can be closed again
        assertEquals(View.VISIBLE, picker.binding.searchCloseLayout.visibility)
    }

    @Test
    fun aTapPreviewsAndSelectsAndDoneAddsAnAudioBlockInTheEditor() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO")
        val editor = Robolectric.buildActivity(AddDiaryActivity::class.java).setup()
        idle()
        val tools = editor.get().binding.toolsRecycler
        // The tool is looked up by its key rather than a fixed position, so a change in tool order
        // does not break the test.
        val index = (tools.adapter as ImageAdapter).items.indexOfFirst { it.toolKey == "recording" }
        tools.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
        editor.get().findViewById<View>(R.id.lo).performClick() // audio from a file
        val started = shadowOf(editor.get()).nextStartedActivity
        assertEquals(AudioPickActivity::class.java.name, started.component!!.className)
        // The editor is paused and stopped as if the picker covered it. This sets up the later
        // restart path.
        editor.pause().stop()

        val path = "/storage/emulated/0/Music/Bird song.m4a"
        // The fake player is given the Bird song path with a 1999 ms duration and no preparation
        // delay, so the picker's player can play that file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1999, 0))
        // Building the picker from the editor's own intent keeps whatever extras the editor sent.
        val controller = Robolectric.buildActivity(AudioPickActivity::class.java, started).setup()
        idle()
        val picker = controller.get()
        // Position 1 is "Bird song.m4a", the second entry in rows.
        picker.binding.audioRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertTrue(picker.mediaPlayer.isPlaying)
        assertEquals(View.VISIBLE, picker.binding.doneLayout.visibility)
        picker.binding.doneLayout.performClick()
        assertTrue(picker.isFinishing)
        controller.pause().stop().destroy()

        // The editor goes through restart, start and resume, as when the picker closes, and then
        // shows the returned file.
        editor.restart().start().resume()
        idle()
        val blocks = editor.get().binding.contentContainer
        val block = (0 until blocks.childCount).map { blocks.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_type)?.text == "audio" }
        assertEquals(path, block.findViewById<TextView>(R.id.statusTextView_F1).text.toString())
        assertEquals("Bird song.m4a", block.findViewById<TextView>(R.id.statusTextView_F2).text.toString())
    }

    @Test
    fun comingBackWithTheLockOnAsksForTheLock() {
        app.getSharedPreferences("SharedPref", 0).edit().putBoolean("user_enable", true).commit()
        val controller = openPicker()
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
        // With user_enable set, the first open starts nothing, but a full background-and-return
        // cycle starts DrawPatternPinActivity.
        controller.pause().stop().restart().start().resume()
        idle()
        val lock = shadowOf(controller.get()).nextStartedActivity
        assertEquals(DrawPatternPinActivity::class.java.name, lock.component!!.className)
    }

    companion object {
        @JvmStatic
        var rows: List<Map<String, Any>> = emptyList()
    }
}
