/*
 * Tests the drawing canvas opened from the editor's drawing tool. Native graphics are used, so
 * strokes land in real bitmap pixels that the tests sample. Each test opens the editor, taps the
 * tool whose key is "canvace", and builds Canvace_DrawingActivity from the intent the editor
 * started. The tests reach the screen's controls through its static binding and inject synthetic
 * touch strokes. The first two tests check pens, eraser, undo/redo and colours by sampling pixels.
 * The last two follow the drawing back into a saved diary row and check the exit dialog and lock.
 */
package com.cc.diary.diarywithlock.activities

import android.app.Application
import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.diary.adapters.ImageAdapter
import com.cc.diary.diarywithlock.R
import com.cc.diary.diarywithlock.resetAppState
import com.cc.diary.diarywithlock.room_database.DiaryDatabase
import com.cc.diary.diarywithlock.room_database.DiaryModelClass
import com.cc.diary.diarywithlock.room_database.DiaryViewModel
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The drawing canvas, opened from the editor's drawing tool (native graphics, so strokes reach real pixels). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CanvasTest {
    /**
     * This getter returns the current test's Application; Robolectric creates a new one for each
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        resetAppState()
        app.getSharedPreferences("SharedPref", 0).edit().clear().commit()
    }

    @After
    fun close() {
        // The pen test turns the premium flag on partway through, so it is switched off again
        // before the next test runs.
        com.zipoapps.premiumhelper.c_2.premiumForTests = false
        // The database singleton is closed and cleared, so the next test opens diary_database in
        // its own Application's folder.
        DiaryDatabase.INSTANCE?.close()
        DiaryDatabase.INSTANCE = null
    }

    /**
     * idleFor advances the main looper's clock by 50 ms and runs whatever falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun openEditor(): ActivityController<AddDiaryActivity> =
        Robolectric.buildActivity(AddDiaryActivity::class.java).setup().also { idle() }

    /** Taps the editor's drawing tool and opens the screen it starts. */
    private fun openCanvas(editor: ActivityController<AddDiaryActivity>): ActivityController<Canvace_DrawingActivity> {
        // The tool is found by its key rather than its position. The editor is then paused and
        // stopped, so later tests can restart it as if returning from the canvas.
        val tools = editor.get().binding.toolsRecycler
        val index = (tools.adapter as ImageAdapter).items.indexOfFirst { it.toolKey == "canvace" }
        tools.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val started = shadowOf(editor.get()).nextStartedActivity
        assertEquals(Canvace_DrawingActivity::class.java.name, started.component!!.className)
        editor.pause().stop()
        return Robolectric.buildActivity(Canvace_DrawingActivity::class.java, started).setup().also { idle() }
    }

    /** A finger drawn left to right along y. */
    private fun stroke(view: View, y: Float, x1: Float = 20f, x2: Float = 180f) {
        // All events share the down time t and are stamped t+1 to t+8 for the moves and t+10 for
        // the up. With the defaults, x steps by (180 − 20) / 8 = 20 px: 40, 60, …, 180. The last
        // move reaches x2 before ACTION_UP.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0))
        for (i in 1..8) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x2, y, 0))
    }

    /**
     * Strokes are drawn to canvasBitmap. Where nothing was drawn, or where it was erased, the
     * pixel reads 0 (transparent). Background colours are checked on drawingView.bitmap instead.
     */
    private fun Canvace_DrawingActivity.pixel(x: Int, y: Int) = drawingView.canvasBitmap.getPixel(x, y)

    @Test
    fun pensDrawEraserClearsThickPenIsLockedAndUndoRedoStepThroughStrokes() {
        val canvas = openCanvas(openEditor()).get()
        val b = Canvace_DrawingActivity.binding
        // The strokes reach x = 180 and y = 108, so the view must be larger than 200 × 150 for
        // every sampled pixel to exist.
        assertTrue(canvas.drawingView.width > 200 && canvas.drawingView.height > 150)

        b.thinPenButton.performClick()
        stroke(canvas.drawingView, 40f)
        assertEquals(Color.BLACK, canvas.pixel(100, 40))
        // A pixel 8 px below the thin stroke's centre is empty. The brush stroke at y = 100 still
        // covers y = 108, so the brush is more than 16 px wide.
        assertEquals(0, canvas.pixel(100, 48)) // thin: 9 px wide

        b.brushButton.performClick()
        stroke(canvas.drawingView, 100f)
        assertEquals(Color.BLACK, canvas.pixel(100, 108)) // brush: wider

        // Undo removes strokes newest first (the brush stroke, then the thin one), and redo
        // replays them oldest first.
        b.undoButton.performClick()
        assertEquals(0, canvas.pixel(100, 100))
        assertEquals(Color.BLACK, canvas.pixel(100, 40))
        b.undoButton.performClick()
        assertEquals(0, canvas.pixel(100, 40))
        b.redoButton.performClick()
        assertEquals(Color.BLACK, canvas.pixel(100, 40))
        b.redoButton.performClick()
        assertEquals(Color.BLACK, canvas.pixel(100, 100))

        b.eraseButton.performClick()
        // The eraser clears only along its own stroke at y = 40; the brush stroke at y = 100 is
        // left untouched.
        stroke(canvas.drawingView, 40f)
        assertEquals(0, canvas.pixel(100, 40))
        assertEquals(Color.BLACK, canvas.pixel(100, 100))

        // With c_2.premiumForTests false, tapping the thick pen changes no selection. Once the
        // flag is set, the same tap selects it.
        b.thickPenButton.performClick() // not premium: the eraser stays the tool
        assertEquals(View.GONE, b.thickPenSelectedIcon.visibility)
        assertEquals(View.VISIBLE, b.eraseSelectedIcon.visibility)
        com.zipoapps.premiumhelper.c_2.premiumForTests = true
        b.thickPenButton.performClick()
        assertEquals(View.VISIBLE, b.thickPenSelectedIcon.visibility)
    }

    @Test
    fun colourRowSetsPenColourAndColoursPanelSetsBackgroundAndCustomColour() {
        val canvas = openCanvas(openEditor()).get()
        val b = Canvace_DrawingActivity.binding
        // Position 1 of the colour row yields #DC3F63, which the stroke then paints.
        b.colorRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // "red"
        idle()
        stroke(canvas.drawingView, 40f)
        assertEquals(Color.parseColor("#DC3F63"), canvas.pixel(100, 40))

        b.colorsButton.performClick()
        idle()
        assertEquals(View.VISIBLE, b.colorPanel.visibility)
        val backgrounds = listOf(R.id.l1 to "#E0E0E0", R.id.l2 to "#F0F0F0", R.id.d1 to "#616161",
            R.id.white to "#FFFFFF", R.id.light to "#FAFAFA")
        for ((id, colour) in backgrounds) {
            canvas.findViewById<View>(id).performClick()
            idle()
            // (5, 5) lies outside every stroke, since strokes start at x = 20, so it shows only
            // the background fill.
            assertEquals(Color.parseColor(colour), canvas.drawingView.bitmap.getPixel(5, 5))
        }

        canvas.findViewById<View>(R.id.colorPicker).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Hue 0 with full saturation and value is HSV (0, 1, 1), which is #FF0000, equal to
        // Color.RED.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // hue 0, full saturation and brightness
        idle()
        stroke(canvas.drawingView, 100f)
        assertEquals(Color.RED, canvas.pixel(100, 100))

        // ivDone closes the colours panel and brings back the tools panel.
        canvas.findViewById<View>(R.id.ivDone).performClick()
        idle()
        assertEquals(View.GONE, b.colorPanel.visibility)
        assertEquals(View.VISIBLE, b.toolsPanel.visibility)
    }

    @Test
    fun doneReturnsTheDrawingToTheEditorWhichSavesItWithTheEntry() {
        val editor = openEditor()
        val canvas = openCanvas(editor)
        // One thin stroke gives the drawing something to carry back. Done then finishes the
        // canvas, and the editor restarts as if the canvas had closed.
        Canvace_DrawingActivity.binding.thinPenButton.performClick()
        stroke(canvas.get().drawingView, 40f)
        Canvace_DrawingActivity.binding.doneButton.performClick()
        assertTrue(canvas.get().isFinishing)
        canvas.pause().stop().destroy()
        editor.restart().start().resume()
        idle()

        val blocks = editor.get().binding.contentContainer
        val block = (0 until blocks.childCount).map { blocks.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_type)?.text == "canvace" }
        // The block's canvas image is visible, so the drawing reached the editor.
        assertEquals(View.VISIBLE, block.findViewById<View>(R.id.addDiary_sing_canvas).visibility)

        editor.get().binding.headingEdit.setText("Sketch")
        editor.get().binding.saveButton.performClick()
        val row = savedRow()
        assertEquals("Sketch", row.txtTitle)
        assertEquals(1, row.canvaceList.size)
        // The drawing is stored as one entry in canvaceList, and its block is recorded in
        // viewsDetail with the type "canvace".
        assertEquals("canvace", row.viewsDetail[0].title)
    }

    /**
     * observeForever needs no lifecycle owner. The loop runs up to 200 times: idling the main
     * looper delivers LiveData updates, and the 20 ms real sleep gives Room's background write
     * time to finish. single() fails if no row or more than one arrives.
     */
    private fun savedRow(): DiaryModelClass {
        val viewModel = DiaryViewModel(app as Application)
        var rows: List<DiaryModelClass> = emptyList()
        viewModel.diaryList.observeForever { rows = it }
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (rows.isNotEmpty()) break
            Thread.sleep(20)
        }
        return rows.single()
    }

    @Test
    fun backAsksToConfirmAndComingBackAsksForTheLock() {
        app.getSharedPreferences("SharedPref", 0).edit().putBoolean("user_enable", true).commit()
        val editor = openEditor()
        val controller = openCanvas(editor)
        val canvas = controller.get()

        // Back does not leave at once; it shows a dialog whose text is R.string.exit_draw.
        canvas.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(canvas.getString(R.string.exit_draw), dialog.findViewById<TextView>(R.id.text1ofexitcanvace).text.toString())
        dialog.findViewById<View>(R.id.canvaceExityes).performClick() // stay
        assertTrue(!dialog.isShowing && !canvas.isFinishing)

        // With user_enable on, sending the canvas to the background and bringing it back starts
        // DrawPatternPinActivity.
        controller.pause().stop()
        controller.restart().start().resume()
        idle()
        val lock = shadowOf(canvas).nextStartedActivity
        assertEquals(DrawPatternPinActivity::class.java.name, lock.component!!.className)

        // The confirmation still works after the lock screen was started, and choosing to leave
        // finishes the canvas.
        canvas.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.canvaceExitno).performClick() // leave
        assertTrue(canvas.isFinishing)
    }
}
