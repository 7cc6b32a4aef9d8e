/*
 * Drives the diary editor activity through Robolectric the way a user would. Each test opens
 * AddDiaryActivity, taps one tool in its tool strip and works the panel or activity that tool
 * opens. It then saves, reads the new row back from the Room database, and often reopens it in
 * ViewDiaryActivity or a fresh editor to check the result survives. The helpers at the bottom
 * advance the main looper by virtual time, find and click RecyclerView rows, dispatch real touch
 * events and poll LiveData for the saved row. State shared across tests (the database file,
 * AppState, FakeMediaStore's companion collections) is cleared in @Before and the database is
 * closed in @After.
 */
package com.cc.diary.diarywithlock.activities

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import com.cc.diary.diarywithlock.R
import com.cc.diary.diarywithlock.resetAppState
import com.cc.diary.diarywithlock.room_database.DiaryDatabase
import com.cc.diary.diarywithlock.room_database.DiaryModelClass
import com.cc.diary.diarywithlock.room_database.DiaryViewModel
import app.diary.adapters.FontAdapter
import com.sangcomz.fishbun.ui.album.ui.AlbumActivity
import common.AppState
import me.jagar.chatvoiceplayerlibrary.VoicePlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileInputStream
import java.time.Duration

/**
 * The seven tools of the editor's tool strip, used as a user does, from a new entry opened as the
 * dashboard opens it. Each tool's result is saved with the entry (a row in diary_table) and shown
 * again in the viewer or when the entry is edited. Host parts that cannot run here have
 * Robolectric stand-ins: ShadowMediaRecorder is the microphone, ShadowMediaPlayer the player,
 * ShadowConnectivityManager the network, and a small provider under "media" is the device's
 * MediaStore (photos and audio files written to the app's cache and files dirs).
 */
@RunWith(RobolectricTestRunner::class)
class EditorToolsTest {
    /**
     * Evaluated on every access rather than stored, so it always returns what RuntimeEnvironment
     * holds at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        resetAppState()
        // Deleting the database file by name lets each test start from an empty diary_table.
        app.deleteDatabase("diary_database")
        // The companion collections are static and outlive a test instance, so they are emptied
        // before new photos or songs are added to them.
        FakeMediaStore.images.clear()
        FakeMediaStore.audio.clear()
        // Registers FakeMediaStore under "media", the authority MediaStore content URIs use, so
        // queries on image and audio URIs from the editor and the audio picker reach it.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // The player stand-in: every file plays for 4 s.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
    }

    @After
    fun close() {
        // Closing and then nulling the singleton makes the next test build a new database instance
        // instead of holding a handle to the file deleted in reset.
        DiaryDatabase.INSTANCE?.close()
        DiaryDatabase.INSTANCE = null
        // The font test switches premiumForTests on to unlock a font; it is turned off again so
        // the next test sees the premium locks.
        com.zipoapps.premiumhelper.c_2.premiumForTests = false
    }

    /**
     * The background tool lists 20 pages, of which five premium ids carry a lock. Each free page
     * sets the window colour and a text colour chosen by its name, and a locked page changes
     * nothing. The chosen page and text colour are saved and shown again by the viewer.
     */
    @Test
    fun pageBackgroundAppliesToPageAndTextAndPremiumPagesStayLocked() {
        val editor = openEditor().get()
        tapTool(editor, "bg")
        // Three parents up from the heading field is the ScrollView holding the page; a height of
        // zero would mean the opened panel squeezed it out.
        val page = editor.binding.headingEdit.parent.parent.parent as ScrollView
        assertTrue("the page keeps its room between the header and the panel", page.height > 0)

        val list = editor.findViewById<RecyclerView>(R.id.bgRecyclerView)
        // Twenty rows: fifteen free pages plus the five premium ids listed below.
        assertEquals(20, list.adapter!!.itemCount)
        val premium = listOf("26", "27", "28", "29", "30")
        val pages = HashSet<Int>()
        // backgroundItems is walked in order and its index is used as the row position, so the
        // lock icon and the tap belong to the same page.
        for ((position, page) in editor.bgTool.backgroundItems.withIndex()) {
            val lock = list.holderAt(position).itemView.findViewById<View>(R.id.iv_lock)
            assertEquals("lock on page ${page.id}", if (page.id in premium) View.VISIBLE else View.GONE, lock.visibility)
            // Locked pages are skipped in this loop; tapping one is checked separately further
            // down.
            if (page.id in premium) continue
            list.tap(position)
            // The window background colour after each tap is collected in a set, so a size of 15
            // means no two free pages share a colour.
            pages.add(pageColour(editor))
            // The text colour follows the page's name: "b" gives text_black, "w" gives text_white
            // and any other name gives text_theme1.
            val text = when (page.name) { "b" -> R.color.text_black; "w" -> R.color.text_white; else -> R.color.text_theme1 }
            assertEquals("text on page ${page.id}", ContextCompat.getColor(editor, text), editor.binding.notesEdit.currentTextColor)
        }
        assertEquals("each free page shows its own background", 15, pages.size)

        val ids = editor.bgTool.backgroundItems.map { it.id }
        // Page "1" is selected first, so the locked tap below has a known colour that must stay in
        // place.
        list.tap(ids.indexOf("1"))
        assertEquals(0xFFFCD9D9.toInt(), pageColour(editor))
        idle(800)
        list.tap(ids.indexOf("26"))
        assertEquals("a locked page leaves the page as it was", 0xFFFCD9D9.toInt(), pageColour(editor))
        assertEquals(ContextCompat.getColor(editor, R.color.text_black), editor.binding.notesEdit.currentTextColor)

        editor.binding.headingEdit.setText("Beach")
        val row = saveAndReadRow(editor)
        // The row keeps the page by id and the text colour by key: page "1" with black text is
        // stored as background "1" and txtColor "b".
        assertEquals(listOf("1", "b"), listOf(row.background, row.txtColor))
        // The viewer built from the saved row must paint the same window colour and use black for
        // the heading.
        val viewer = openViewer(row).get()
        assertEquals(0xFFFCD9D9.toInt(), pageColour(viewer))
        assertEquals(ContextCompat.getColor(viewer, R.color.text_black), viewer.binding.heading.currentTextColor)
    }

    /**
     * NATIVE graphics gives TextViews a real text layout, so the glyph height compared with its
     * row height below comes from measured text.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the emoji's real font height
    fun emojiAndStickerPanelInsertsAtTheCursorOfTheFocusedField() {
        // A drawing is added first, so contentContainer holds a block whose own text field can
        // take focus later in this test.
        val editorController = openEditor()
        val editor = editorController.get()
        addDrawing(editorController)

        editor.binding.notesEdit.setText("Happy ")
        editor.binding.notesEdit.requestFocus()
        // The cursor sits at 6, the end of "Happy ", so the emoji must land at the end of the
        // notes.
        editor.binding.notesEdit.setSelection(6)
        tapTool(editor, "emoji")
        // Six tabs, whose pages are fragments in a pager tagged f0 to f5, which pageList uses to
        // find each grid.
        assertEquals(6, editor.emojiTool.tabLayout.tabCount)
        assertTrue("the faces show", pageList(editor, 0).holderAt(0).itemView.height > 0)
        editor.emojiTool.tabLayout.getTabAt(2)!!.select()
        // On tab 2 the first item's glyph layout height is compared with its row height; a taller
        // glyph would be clipped by the row.
        val person = pageList(editor, 2).holderAt(0).itemView
        val glyph = person.findViewById<TextView>(R.id.emoji).layout.height
        assertTrue("an emoji of $glyph px fits its ${person.height} px row", glyph <= person.height)
        editor.emojiTool.tabLayout.getTabAt(0)!!.select()
        pageList(editor, 0).tap(0)
        // The first item of tab 0 is a single code point written as a surrogate pair, so it is
        // inserted whole at offset 6.
        assertEquals("Happy \uD83D\uDE00", editor.binding.notesEdit.text.toString())

        editor.binding.headingEdit.setText("Day")
        editor.binding.headingEdit.requestFocus()
        // The cursor is at 0 in the heading, so the sticker goes before "Day" and the text must
        // still end with it.
        editor.binding.headingEdit.setSelection(0)
        tapTool(editor, "emoji")
        editor.emojiTool.tabLayout.getTabAt(1)!!.select()
        idle(200)
        val sticker = pageList(editor, 1)
        sticker.tap(0)
        val stickerText = editor.binding.headingEdit.text.toString()
        // The sticker's characters are not fixed here, only that something was inserted before
        // "Day", which makes the text longer than 3.
        assertTrue(stickerText, stickerText.endsWith("Day") && stickerText.length > 3)

        // The drawing block's own text field; focusing it sends the emoji there instead of to the
        // notes or heading.
        val blockField = editor.binding.contentContainer.getChildAt(0).findViewById<EditText>(R.id.addDiart_edittext_descrptn)
        blockField.requestFocus()
        tapTool(editor, "emoji")
        editor.emojiTool.tabLayout.getTabAt(0)!!.select()
        idle(200)
        pageList(editor, 0).tap(0)
        // The block field started empty, so after the tap it holds only the emoji.
        assertEquals("\uD83D\uDE00", blockField.text.toString())

        val row = saveAndReadRow(editor)
        // The heading is saved as txtTitle, the notes as txtDescription and each block field's
        // text as one entry of viewsTxt.
        assertEquals(stickerText, row.txtTitle)
        assertEquals("Happy \uD83D\uDE00", row.txtDescription)
        assertEquals(listOf("\uD83D\uDE00"), row.viewsTxt)
    }

    /**
     * The text style panel offers eight fonts, three of them locked unless premiumForTests is on,
     * plus colours, alignment and heading size. Each choice applies to the fields and is saved and
     * shown again by the viewer.
     */
    @Test
    fun textStyleSetsFontColourAlignmentAndHeadingWithPremiumFontsLocked() {
        val editor = openEditor().get()
        editor.binding.headingEdit.setText("Trip")
        editor.binding.notesEdit.setText("Sunny")
        tapTool(editor, "text_style")

        // The style panel is the view of the editor's photoTool fragment, and its children 1, 2
        // and 3 are the font list, the colour list and the option row.
        val panel = editor.photoTool.requireView() as ViewGroup
        val fonts = panel.getChildAt(1) as RecyclerView
        val colours = panel.getChildAt(2) as RecyclerView
        val options = panel.getChildAt(3) as LinearLayout
        // Font names in adapter order; Helvetica Neu, Cera Pro and Poppins carry a lock.
        val names = listOf("Georgia", "Helvetica Neu", "Cera Pro", "Galada", "Poppins", "Fresca", "Grenze", "Spring")
        for ((position, name) in names.withIndex()) {
            val lock = (fonts.holderAt(position) as FontAdapter.FontViewHolder).lockIcon
            val premium = name in listOf("Helvetica Neu", "Cera Pro", "Poppins")
            assertEquals("lock on $name", if (premium) View.VISIBLE else View.GONE, lock.visibility)
        }
        // The typeface before any tap, kept to prove that tapping a locked font leaves it
        // unchanged.
        val georgia = editor.binding.notesEdit.typeface
        fonts.tap(names.indexOf("Cera Pro"))
        assertSame("a locked font is not applied", georgia, editor.binding.notesEdit.typeface)
        fonts.tap(names.indexOf("Spring"))
        // assertSame expects the editor to hold the very Typeface that ResourcesCompat.getFont
        // returns for R.font.spring.
        assertSame(ResourcesCompat.getFont(editor, R.font.spring), editor.binding.notesEdit.typeface)

        // Row 2 of the colour list is saved as the key color_1 and shows as R.color.coffee on both
        // the notes and the heading.
        colours.tap(2) // color_1
        assertEquals(ContextCompat.getColor(editor, R.color.coffee), editor.binding.notesEdit.currentTextColor)
        assertEquals(ContextCompat.getColor(editor, R.color.coffee), editor.binding.headingEdit.currentTextColor)
        options.getChildAt(1).performClick() // centre
        // Masking with Gravity.CENTER keeps only its horizontal and vertical bits, so the check
        // passes whatever else gravity holds, provided both are set.
        assertEquals(Gravity.CENTER, editor.binding.notesEdit.gravity and Gravity.CENTER)
        options.getChildAt(3).performClick() // H1
        // H1 is 22 sp and textSize is in pixels, so it must equal 22 times scaledDensity, for
        // example 44 px at a scaledDensity of 2.
        assertEquals(22 * editor.resources.displayMetrics.scaledDensity, editor.binding.notesEdit.textSize, 0.01f)

        // With the premium flag on, Poppins, locked at the start of this test, now applies.
        com.zipoapps.premiumhelper.c_2.premiumForTests = true
        fonts.tap(names.indexOf("Poppins"))
        assertSame(ResourcesCompat.getFont(editor, R.font.poppins), editor.binding.notesEdit.typeface)

        val row = saveAndReadRow(editor)
        // The row stores the font by name, the colour by key, the alignment as "center" and the
        // heading as "h1".
        assertEquals(listOf("Poppins", "color_1", "center", "h1"), listOf(row.txtFont, row.txtColor, row.txtGravity, row.txtHeading))
        val viewer = openViewer(row).get()
        assertEquals(ContextCompat.getColor(viewer, R.color.coffee), viewer.binding.heading.currentTextColor)
        assertEquals(Gravity.CENTER, viewer.binding.heading.gravity and Gravity.CENTER)
    }

    /**
     * NATIVE graphics makes bitmap decoding, scaling and JPEG compression real, so the sizes read
     * back below are actual pixel counts.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photosAskForPermissionThenBecomeAScaledUprightBlockShownFullScreen() {
        // The first photo is 1200x900 with EXIF rotate 90, so shown upright it is taller than
        // wide. Its 1,080,000 pixels exceed the 400,000 bound checked below, so it must be scaled.
        // The second photo, at 300x200 (60,000 pixels), stays at its own size.
        val wide = photo(1, 1200, 900, ExifInterface.ORIENTATION_ROTATE_90)
        val small = photo(2, 300, 200, ExifInterface.ORIENTATION_NORMAL)
        val editor = openEditor().get()

        tapTool(editor, "add_photo")
        // The first tap shows an explaining dialog with the file_permission_d text and a
        // gallery_access button before the system is asked.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("the permission dialog asks first", ask.isShowing)
        assertEquals(editor.getString(R.string.file_permission_d), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(editor.getString(R.string.gallery_access), ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).text.toString())
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val request = shadowOf(editor).lastRequestedPermission
        // Only READ_MEDIA_IMAGES is requested.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        // Robolectric delivers no answer from the system, so the permission is granted on the app
        // and the result callback is called by hand with 0, the value of
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        idle()

        // Once granted, the editor starts AlbumActivity for a result, and the test expects request
        // code 1002.
        val picker = shadowOf(editor).nextStartedActivityForResult
        assertEquals(AlbumActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(1002, picker.requestCode)
        // The picker's answer is sent back by hand: the two URIs from photo(), in order, under the
        // extra "intent_path".
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("intent_path", arrayListOf(wide, small)))
        idle()

        // Both photos go into a single block, in slots F1 and F2.
        val block = editor.binding.contentContainer.getChildAt(0)
        assertEquals(1, editor.binding.contentContainer.childCount)
        val first = (block.findViewById<ImageView>(R.id.addDiary_sing_img_F1).drawable as BitmapDrawable).bitmap
        assertTrue("upright: ${first.width}x${first.height}", first.height > first.width)
        // An area bound rather than exact sizes, so any scaling that keeps width times height
        // within 400,000 passes.
        assertTrue("scaled: ${first.width}x${first.height}", first.width * first.height <= 400000)
        val second = (block.findViewById<ImageView>(R.id.addDiary_sing_img_F2).drawable as BitmapDrawable).bitmap
        assertEquals(listOf(300, 200), listOf(second.width, second.height))

        // Tapping a photo opens a full-screen dialog, and its nextImgLay is expected to close the
        // dialog and remove the first photo from the block.
        block.findViewById<View>(R.id.addDiary_sing_img_F1).performClick()
        val fullScreen = ShadowDialog.getLatestDialog()
        assertTrue(fullScreen.isShowing)
        assertEquals(View.VISIBLE, fullScreen.findViewById<View>(R.id.nextImgLay).visibility)
        fullScreen.findViewById<View>(R.id.nextImgLay).performClick()
        idle()
        assertFalse(fullScreen.isShowing)
        assertNull("the first photo is gone", block.findViewById<View>(R.id.addDiary_sing_img_F1))
        // tv_index now reads "1", counting the one photo left in the block.
        assertEquals("1", block.findViewById<TextView>(R.id.tv_index).text.toString())

        val row = saveAndReadRow(editor)
        // Only the remaining 300x200 photo is saved, as a file that exists on disk and keeps its
        // width and height.
        assertEquals(1, row.imageList.size)
        assertTrue(File(row.imageList[0].path).exists())
        assertEquals(listOf(300, 200), listOf(row.imageList[0].width, row.imageList[0].height))
        // Editing shows the saved photo again (its bitmap is read through Robolectric's MediaStore stand-in).
        val photoBack = editFromViewer(row).binding.contentContainer.getChildAt(0)
        // statusTextView_F1 carries the photo's path, so the reopened block points at the saved
        // file.
        assertEquals(row.imageList[0].path, photoBack.findViewById<TextView>(R.id.statusTextView_F1).text.toString())
        assertNotNull(photoBack.findViewById<ImageView>(R.id.addDiary_sing_img_F1).drawable)
    }

    /**
     * Two drawings become two blocks. A block's popup offers share (through mi_edit) and delete,
     * and a drawing added after a delete still shows. The saved entry lists both drawings and
     * shows them again when edited.
     */
    @Test
    fun drawingComesBackAsABlockThatSharesOrDeletes() {
        val editorController = openEditor()
        val editor = editorController.get()
        addDrawing(editorController)
        addDrawing(editorController)
        val blocks = editor.binding.contentContainer
        assertEquals(2, blocks.childCount)
        // The first block's canvas view is shown and holds a real bitmap.
        val shown = blocks.getChildAt(0).findViewById<ImageView>(R.id.addDiary_sing_canvas)
        assertEquals(View.VISIBLE, shown.visibility)
        assertNotNull((shown.drawable as BitmapDrawable).bitmap)

        shown.performClick()
        // In the popup that the canvas tap opens, mi_edit starts a share chooser.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.mi_edit).performClick()
        val chooser = shadowOf(editor).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.cc.diary.diarywithlock.provider", uri.authority)
        assertTrue(File(editor.externalCacheDir, "images/" + uri.lastPathSegment).exists())

        // Looked up again from the container so the tap goes to whichever block is first now.
        blocks.getChildAt(0).findViewById<View>(R.id.addDiary_sing_canvas).performClick() // the first drawing
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.mi_delete).performClick()
        // The delete button of the confirmation dialog removes the block; without it the block
        // stays.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete).performClick()
        assertEquals(1, blocks.childCount)
        // A drawing made after a delete must still be attached, giving two blocks again.
        addDrawing(editorController)
        assertEquals("a drawing made after the delete shows", 2, blocks.childCount)

        val row = saveAndReadRow(editor)
        assertEquals(2, row.canvaceList.size)
        // Each drawing is saved with its image in canvaceList and with the title "canvace" in
        // viewsDetail.
        assertEquals(listOf("canvace", "canvace"), row.viewsDetail.map { it.title })
        val edited = editFromViewer(row)
        val back = edited.binding.contentContainer.getChildAt(0).findViewById<ImageView>(R.id.addDiary_sing_canvas)
        assertEquals(View.VISIBLE, back.visibility)
    }

    /**
     * A recording is started, paused, resumed and discarded, then a second one is saved under a
     * title. A file from FakeMediaStore is picked through AudioPickActivity. Each audio block
     * plays without stopping the other, the recorded one shares its file, and the picked one is
     * deleted. Only the recording is saved and shown again when edited.
     */
    @Test
    fun recordedAndPickedAudioBecomeBlocksThatPlayShareAndDelete() {
        // ShadowMediaRecorder stands in for the microphone and ShadowMediaPlayer for the player.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        val editorController = openEditor()
        val editor = editorController.get()
        tapTool(editor, "recording")
        // recOl opens the recorder panel, held by the editor as recordTool.
        editor.findViewById<View>(R.id.recOl).performClick()
        idle(100)

        val recorder = editor.recordTool
        val recordButton = recorder.requireView().findViewById<View>(R.id.recordButton)
        val time = recorder.binding.labelText
        val timerAt = IntArray(2).also { time.getLocationInWindow(it) }
        // Finds the view a touch at the timer's centre would land on. It must lie inside the
        // recorder's view, so no other panel covers the timer.
        val touched = viewAt(editor.window.decorView, timerAt[0] + time.width / 2, timerAt[1] + time.height / 2)
        assertTrue("the options panel is not over the timer", generateSequence(touched) { it.parent as? View }.any { it === recorder.view })
        fingerTap(editor, recordButton) // start: a real tap reaches the panel above the dimmed page
        // recorder.recorder is the MediaRecorder, whose shadow reports its state and output path.
        val microphone = shadowOf(recorder.recorder)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, microphone.state)
        // Recordings are written under filesDir/My_diary/Audio.
        assertTrue(microphone.outputPath.startsWith(File(editor.filesDir, "My_diary/Audio").path))
        idle(2500)
        // The timer follows looper time and drops fractions: 2.5 s shows 0:00:02.
        assertEquals("0:00:02", time.text.toString())
        recordButton.performClick() // pause
        idle(2000)
        // While paused the 2 s pass unseen, so the timer still shows 0:00:02.
        assertEquals("0:00:02", time.text.toString())
        recordButton.performClick() // resume
        idle(1000)
        // After resuming, 1 s more gives 2.5 + 1 = 3.5 s, shown as 0:00:03.
        assertEquals("0:00:03", time.text.toString())

        recorder.requireView().findViewById<View>(R.id.stopButton).performClick()
        // Stop, then dialogAction2 discards: the timer returns to zero, the microphone is released
        // and no block is added.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogAction2).performClick()
        assertEquals("0:00:00", time.text.toString())
        assertEquals("the microphone is let go", ShadowMediaRecorder.STATE_RELEASED, microphone.state)
        assertEquals(0, editor.binding.contentContainer.childCount)

        recordButton.performClick() // a new recording
        // The path of the new recording is kept so the share URI and the saved row can be compared
        // with it.
        val recordedPath = shadowOf(recorder.recorder).outputPath
        idle(1000)
        recorder.requireView().findViewById<View>(R.id.saveRecording).performClick()
        val titleDialog = ShadowDialog.getLatestDialog()
        // Saving asks for a title in a dialog, and "Walk" becomes the block's title.
        titleDialog.findViewById<EditText>(R.id.etRecordingTitle).setText("Walk")
        titleDialog.findViewById<View>(R.id.okSave).performClick()
        idle()
        val recorded = editor.binding.contentContainer.getChildAt(0)
        assertEquals("Walk", recorded.findViewById<TextView>(R.id.addDiary_sing_audio_title).text.toString())
        val player = recorded.findViewById<VoicePlayerView>(R.id.addDiary_sing_voice)
        player.B.performClick()
        assertTrue("the block plays", player.H.isPlaying)
        tapTool(editor, "text_style")
        // isShown is false if the view or any parent is hidden; a detached recorder gives a null
        // view, which also counts as not shown.
        assertFalse("no part of the recorder shows with the style panel", recorder.view?.isShown == true)
        editor.onBackPressedDispatcher.onBackPressed()

        // A 2048-byte file listed by FakeMediaStore's audio query; its name, song.mp3, becomes the
        // block's title.
        val song = File(editor.filesDir, "Music/song.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        FakeMediaStore.audio.add(song)
        tapTool(editor, "recording")
        Thread.sleep(1100) // the panel ignores taps within 1 s (wall clock) of the last one
        // lo opens AudioPickActivity instead of the recorder.
        editor.findViewById<View>(R.id.lo).performClick()
        val pickIntent = shadowOf(editor).nextStartedActivity
        assertEquals(AudioPickActivity::class.java.name, pickIntent.component!!.className)
        // The editor is paused while the picker runs and resumed after it finishes, as a real
        // switch between activities would do.
        editorController.pause()
        // The picker is built from the exact intent the editor started, so it sees the same
        // extras.
        val pickerController = Robolectric.buildActivity(AudioPickActivity::class.java, pickIntent).setup()
        val picker = pickerController.get()
        // Row 0 is the only file FakeMediaStore lists; llDone must finish the picker.
        picker.findViewById<RecyclerView>(R.id.rvAudio).tap(0)
        picker.findViewById<View>(R.id.llDone).performClick()
        assertTrue(picker.isFinishing)
        editorController.resume()
        idle()
        assertEquals(2, editor.binding.contentContainer.childCount)
        // The order of the two blocks is not fixed here, so the picked one is found by its title.
        val picked = (0..1).map { editor.binding.contentContainer.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.addDiary_sing_audio_title).text.toString() == "song.mp3" }

        val pickedPlayer = picked.findViewById<VoicePlayerView>(R.id.addDiary_sing_voice)
        pickedPlayer.B.performClick()
        // Tapping the recorded block's audio area opens its popup and must not stop the picked
        // block playing.
        recorded.findViewById<View>(R.id.addDiary_sing_audio).performClick()
        assertTrue("the other block plays on", pickedPlayer.H.isPlaying)
        assertEquals(recordedPath, player.w)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.llPopupShare).performClick()
        val chooser = shadowOf(editor).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("audio/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.cc.diary.diarywithlock.provider", uri.authority)
        assertEquals(File(recordedPath).name, uri.lastPathSegment)

        picked.findViewById<View>(R.id.addDiary_sing_audio).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.llPopupDelete).performClick()
        // save_perm in the delete dialog confirms removal, leaving only the recorded block.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.save_perm).performClick()
        assertEquals(1, editor.binding.contentContainer.childCount)

        val row = saveAndReadRow(editor)
        // Only the recording remains saved, as the pair recordedPath and "Walk".
        assertEquals(listOf(recordedPath to "Walk"), row.audioList.map { it.filePath to it.fileName })
        val edited = editFromViewer(row)
        val back = edited.binding.contentContainer.getChildAt(0)
        assertEquals("Walk", back.findViewById<TextView>(R.id.addDiary_sing_audio_title).text.toString())
    }

    /**
     * With a Wi-Fi network the speech tool starts the recognizer and inserts its first result at
     * the cursor. With no active network it starts nothing and shows the speak_text toast.
     */
    @Test
    fun speechToTextInsertsTheResultAtTheCursorOrSaysItNeedsANetwork() {
        // ShadowConnectivityManager stands in for the network, the recognizer's result comes back by hand.
        val editor = openEditor().get()
        // Two spaces with the cursor at 6, between them, so inserting "it rained" gives "Today " +
        // "it rained" + " was fine".
        editor.binding.notesEdit.setText("Today  was fine")
        editor.binding.notesEdit.requestFocus()
        editor.binding.notesEdit.setSelection(6)
        val connectivity = shadowOf(editor.getSystemService(ConnectivityManager::class.java))
        val cm = editor.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Gives the active network Wi-Fi capabilities so the tool sees a connection.
        connectivity.setNetworkCapabilities(cm.activeNetwork, wifi)

        tapTool(editor, "speak_to_text")
        val recognizer = shadowOf(editor).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.intent.action)
        shadowOf(editor).receiveResult(recognizer.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("it rained")))
        assertEquals("Today it rained was fine", editor.binding.notesEdit.text.toString())

        // With no active network the second tap must start no activity.
        connectivity.setActiveNetworkInfo(null)
        tapTool(editor, "speak_to_text")
        assertNull(shadowOf(editor).nextStartedActivityForResult)
        assertEquals(editor.getString(R.string.speak_text), ShadowToast.getTextOfLatestToast())
    }

    // --- helpers ---

    private fun idle(ms: Long = 0) {
        // idleFor moves the looper clock forward and runs tasks due within that span; the idle
        // after it runs whatever is due now, so idle(0) only drains pending work.
        val looper = shadowOf(Looper.getMainLooper())
        if (ms > 0) looper.idleFor(Duration.ofMillis(ms))
        looper.idle()
    }

    private fun openEditor(intent: Intent = Intent(app, AddDiaryActivity::class.java)): ActivityController<AddDiaryActivity> {
        // setup takes the activity through create, start, resume and visible; the 100 ms after it
        // let delayed startup posts run.
        val controller = Robolectric.buildActivity(AddDiaryActivity::class.java, intent).setup()
        idle(100)
        return controller
    }

    private fun tapTool(editor: AddDiaryActivity, key: String) {
        // Tools are found by toolKey rather than position, so reordering the strip keeps the right
        // tool. An unknown key gives index -1.
        editor.binding.toolsRecycler.tap(editor.toolItems.indexOfFirst { it.toolKey == key })
        idle(200)
    }

    /** A finger tap through the window: the view on top at that point receives it. */
    private fun fingerTap(activity: Activity, view: View) {
        // The centre of the view in window coordinates. Events go to the decor view, so any view
        // drawn above at that point takes the tap instead.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down and up share one event time, which makes a plain tap rather than a long press.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        idle()
    }

    /** The view that a touch at a point of the window lands in: the top shown child there, by elevation, then drawing order. */
    private fun viewAt(view: View, x: Int, y: Int): View {
        val group = view as? ViewGroup ?: return view
        val at = IntArray(2)
        // Children are listed last first, then sorted by z, highest first. The sort is stable, so
        // among equal z the child drawn later stays ahead.
        val child = (group.childCount - 1 downTo 0).map { group.getChildAt(it) }.sortedByDescending { it.z }.firstOrNull {
            it.getLocationInWindow(at)
            // Hidden children are skipped, and bounds are half-open, so a point on the right or
            // bottom edge misses.
            it.isShown && x >= at[0] && y >= at[1] && x < at[0] + it.width && y < at[1] + it.height
        }
        // Recurses into the hit child until it reaches a plain view, or a group with no child
        // under the point, which is itself returned.
        return if (child == null) group else viewAt(child, x, y)
    }

    private fun RecyclerView.holderAt(position: Int): RecyclerView.ViewHolder {
        // A RecyclerView only holds view holders for laid-out rows, so it scrolls first and lets
        // 50 ms of layout run before looking.
        scrollToPosition(position)
        idle(50)
        return findViewHolderForAdapterPosition(position) ?: error("row $position is not shown")
    }

    private fun RecyclerView.tap(position: Int) {
        holderAt(position).itemView.performClick()
        idle()
    }

    /**
     * Reads the window background as a GradientDrawable and returns its colour list's default
     * colour; any other drawable type fails the cast.
     */
    private fun pageColour(activity: Activity): Int =
        (shadowOf(activity.window).backgroundDrawable as GradientDrawable).color!!.defaultColor

    /** The grid of emoji page [page] (the pager's fragments are tagged f0..f5). */
    private fun pageList(editor: AddDiaryActivity, page: Int): RecyclerView {
        // The pager tags its fragments "f" plus the page index, so "f2" is tab 2; the first
        // RecyclerView found depth-first is taken as the grid.
        idle(200)
        val root = editor.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
        return findRecycler(root) ?: error("no grid on page $page")
    }

    private fun findRecycler(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        // Depth first in child order, returning the first RecyclerView met, or null when there is
        // none.
        if (view is ViewGroup) for (i in 0 until view.childCount) findRecycler(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Opens the canvas from the tool strip, draws a stroke and taps done; the editor resumes. */
    private fun addDrawing(editorController: ActivityController<AddDiaryActivity>) {
        val editor = editorController.get()
        tapTool(editor, "canvace")
        // The canvas activity must be the one started, and it is built from that same intent.
        val intent = shadowOf(editor).nextStartedActivity
        assertEquals(Canvace_DrawingActivity::class.java.name, intent.component!!.className)
        // Paused before the canvas opens and resumed after it finishes, so the editor sees the
        // returning drawing as a real switch would bring it.
        editorController.pause()
        val canvas = Robolectric.buildActivity(Canvace_DrawingActivity::class.java, intent).setup().get()
        idle(100)
        val time = SystemClock.uptimeMillis()
        // A down, move and up stroke at y 40 from x 10 to 90, dispatched straight to drawingView.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f)) {
            canvas.drawingView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 40f, 0))
        }
        // doneOfcanvaces must finish the canvas activity.
        canvas.findViewById<View>(R.id.doneOfcanvaces).performClick()
        assertTrue(canvas.isFinishing)
        editorController.resume()
        idle()
    }

    /** Saves as the save button does and waits for the new row (the write runs on a worker thread). */
    private fun saveAndReadRow(editor: AddDiaryActivity): DiaryModelClass {
        // Rows of earlier tests can show up here, so the new row is the one with an unseen id.
        val seen = ArrayList<List<DiaryModelClass>>()
        // An observer with no lifecycle, so it receives every list Room emits for the rest of the
        // test.
        DiaryViewModel(app).diaryList.observeForever { seen.add(it) }
        // Waits up to 50 rounds of 20 ms for the first emission, so the ids already present are
        // known before saving.
        for (i in 0 until 50) {
            idle()
            if (seen.isNotEmpty()) break
            Thread.sleep(20)
        }
        // If nothing was emitted, the known set is empty and every later row counts as new.
        val known = seen.lastOrNull().orEmpty().map { it.id }.toSet()
        // The tap goes to the real save button, so the editor runs its own save path.
        editor.binding.saveButton.performClick()
        idle(2100)
        // Polls up to 150 times, 20 ms apart (about 3 s of wall time), for the latest list to hold
        // a row whose id was not known before; otherwise the test fails.
        for (i in 0 until 150) {
            idle()
            seen.lastOrNull()?.firstOrNull { it.id !in known }?.let { return it }
            Thread.sleep(20)
        }
        error("no new row in diary_table")
    }

    /** Opens the entry as a list row does (listeners.ItemClickListener). */
    private fun openViewer(row: DiaryModelClass): ActivityController<ViewDiaryActivity> {
        // Set as a list row does before starting the viewer, along with the three list extras
        // below.
        AppState.currentDiaryStore = row
        val intent = Intent(app, ViewDiaryActivity::class.java)
            .putParcelableArrayListExtra("ARRAYLIST_View", row.viewsDetail)
            .putParcelableArrayListExtra("ARRAYLIST_images", row.imageList)
            .putParcelableArrayListExtra("ARRAYLIST_audio", row.audioList)
        // The viewer is built from the row's own lists, so what it shows comes from the saved
        // data.
        val controller = Robolectric.buildActivity(ViewDiaryActivity::class.java, intent).setup()
        idle()
        return controller
    }

    /** Opens the saved entry in the viewer and taps its edit button. */
    private fun editFromViewer(row: DiaryModelClass): AddDiaryActivity {
        val viewer = openViewer(row).get()
        // The edit button starts the editor, and that exact intent is used to build the editor
        // returned.
        viewer.findViewById<View>(R.id.iV_edit).performClick()
        return openEditor(shadowOf(viewer).nextStartedActivity).get()
    }

    /** A JPEG in the cache dir, listed in the stand-in MediaStore as image [id]. */
    private fun photo(id: Long, width: Int, height: Int, orientation: Int): Uri {
        val file = File(app.cacheDir, "photo$id.jpg")
        // A solid-colour bitmap compressed as JPEG; only its size and EXIF orientation matter to
        // the tests.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(200, 120, 40))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The orientation tag is written into the file itself, so whoever decodes the photo must
        // read EXIF to turn it upright.
        ExifInterface(file.path).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
            saveAttributes()
        }
        // Maps the id to the file so FakeMediaStore's query by id returns its path.
        FakeMediaStore.images[id] = file
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        // Lets openInputStream on the content URI read the JPEG from the cache dir.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        return uri
    }

    /** The device's MediaStore, as far as the editor and the audio picker read it. */
    class FakeMediaStore : ContentProvider() {
        companion object {
            /**
             * Keyed by the id at the end of an image URI.
             */
            val images = HashMap<Long, File>()
            /**
             * The index of a file in this list is the id that the audio query reports for it.
             */
            val audio = ArrayList<File>()
        }

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            // Without a projection, the _ID and DATA columns are returned.
            val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
            val cursor = MatrixCursor(columns)
            // Audio URIs list every file in audio; all other URIs are looked up by their trailing
            // id in images.
            if (uri.pathSegments.contains("audio")) {
                for (file in audio) {
                    // Each requested column is filled per file: size, display name, a fixed 4000
                    // ms duration, the path, and for any other column the file's index, so the
                    // first file added has id 0.
                    cursor.addRow(columns.map { column ->
                        when (column) {
                            "_size" -> file.length()
                            "_display_name" -> file.name
                            "duration" -> 4000L
                            "_data" -> file.path
                            else -> audio.indexOf(file).toLong()
                        }
                    })
                }
            } else {
                // An unknown image id returns an empty cursor rather than null.
                val file = images[ContentUris.parseId(uri)] ?: return cursor
                // Only the DATA column gets the path; every other column gets the id.
                cursor.addRow(columns.map { if (it == MediaStore.MediaColumns.DATA) file.path else ContentUris.parseId(uri) })
            }
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        /**
         * Writes are not supported: insert returns null, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * A row built by hand with color_1, Spring, center and h1 is opened through the viewer's edit
     * button. The editor must show the same page colour, text colour, font, alignment and heading
     * size as the style tool produces, and back must finish it without a dialog, since nothing
     * changed.
     */
    @Test
    fun editingAnEntryShowsItsStoredStyle() {
        val row = DiaryModelClass("1", "default", "Trip", "Sunny", "05", "Monday,", "May", "2025", "color_1", "Spring",
            "center", "h1", ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), "05", 1L)
        val editor = editFromViewer(row)
        assertEquals("the stored page shows", 0xFFFCD9D9.toInt(), pageColour(editor))
        assertEquals(ContextCompat.getColor(editor, R.color.coffee), editor.binding.headingEdit.currentTextColor)
        assertSame(ResourcesCompat.getFont(editor, R.font.spring), editor.binding.notesEdit.typeface)
        assertEquals(Gravity.CENTER, editor.binding.headingEdit.gravity and Gravity.CENTER)
        assertEquals(22 * editor.resources.displayMetrics.scaledDensity, editor.binding.notesEdit.textSize, 0.01f)
        editor.onBackPressedDispatcher.onBackPressed()
        // isFinishing being true after one back press means no discard dialog stopped the editor
        // from closing.
        assertTrue("an unchanged entry leaves without the discard dialog", editor.isFinishing)
    }
}
