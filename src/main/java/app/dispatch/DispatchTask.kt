package app.dispatch

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.cc.diary.diarywithlock.R
import com.cc.diary.diarywithlock.activities.AddDiaryActivity
import com.cc.diary.diarywithlock.activities.AdInitRunnable
import com.cc.diary.diarywithlock.model_classes.AddImagesUriHeleperClasss
import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass
import com.cc.diary.diarywithlock.model_classes.ViewsDetailHelperClass
import com.cc.diary.diarywithlock.room_database.DiaryModelClass
import com.google.android.gms.tasks.TaskCompletionSource
import com.monetization.ads.common.AdImpressionData
import com.yandex.mobile.ads.impl.bh
import com.yandex.mobile.ads.impl.il1
import com.yandex.mobile.ads.impl.k32
import com.yandex.mobile.ads.impl.lu
import com.yandex.mobile.ads.impl.m3_2
import com.yandex.mobile.ads.impl.oe
import com.yandex.mobile.ads.impl.rf
import com.yandex.mobile.ads.impl.rg
import com.yandex.mobile.ads.impl.sj
import com.yandex.mobile.ads.impl.ty0
import com.yandex.mobile.ads.impl.z5_2
import com.google.common.util.concurrent.ListenableFuture
import common.AppState
import common.BitmapItem
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import network.NetworkListener
import java.util.concurrent.Callable
import tracking.EventSource
import java.io.ByteArrayOutputStream

/**
 * Runnable that performs one of several posted actions, selected by [type],
 * on the objects [task] and [param].
 */
class DispatchTask(
    val type: Int,
    val task: Any?,
    val param: Any?
) : Runnable {

    /**
     * Executes the branch chosen by type on whatever thread runs this Runnable, usually the thread
     * of the Handler or executor it was posted to. Only the Callable branch catches anything. A
     * wrong cast or a failure in any other branch propagates out of run() to that thread's loop or
     * executor.
     */
    override fun run() {
        // type is fixed at construction, so each instance always runs the same branch. Codes 0 to
        // 14 have their own branches. Every other value, including negative ones, falls to the
        // event-delivery branch at the end.
        when (type) {
            // Slide-in animation. task is the view that moves, and param is the container whose
            // height sets how far it starts below its resting place.
            0 -> {
                // slides the view in from below by the parent's height
                val parentHeight = (param as ViewGroup).height
                // task must be a ViewGroup even though only View members are used on it. Passing a
                // plain View throws ClassCastException.
                val aView = task as ViewGroup
                // The offset is set before the view is made visible, so it first appears already
                // displaced. For a parent 800 px tall, the view starts 800 px below its laid-out
                // position. If the parent has not been laid out yet, its height is 0 and the view
                // shows in place with no visible slide.
                aView.translationY = parentHeight.toFloat()
                // Visibility must be VISIBLE before the animation starts, or the view would move
                // while hidden and simply pop into place at the end.
                aView.visibility = View.VISIBLE
                // The view waits 200 ms, then eases back to translationY 0 over 250 ms, so it
                // settles about 450 ms after start. setListener(null) drops any listener left on
                // this view's reused ViewPropertyAnimator by an earlier animate() call, so an old
                // end callback does not fire here.
                aView.animate()
                    .translationY(0F)
                    .setStartDelay(200)
                    .setDuration(250)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .setListener(null)
                    .start()
            }
            // Event fan-out. task is the listener list and param carries the value every listener
            // receives.
            1 -> {
                // The generic type is erased at runtime, so only the List itself is checked here.
                // An element that is not a NetworkListener fails later, inside the loop, when it
                // is called.
                val nettwordListeners = task as List<NetworkListener>
                // param must be an EventSource. Its value is read again for each listener rather
                // than captured once.
                val source = this.param as EventSource
                // Listeners are called in list order. An empty list does nothing. An exception
                // thrown by one listener leaves the loop, so listeners after it never receive the
                // value.
                for (nettwordListener in nettwordListeners) {
                    nettwordListener.onEvent(source.value)
                }
            }
            // Runs a Callable and completes a TaskCompletionSource with its outcome, so whoever
            // holds the source's Task sees either the returned value or the thrown exception.
            2 -> {
                // The cast to TaskCompletionSource<Any?> is unchecked, because the type argument
                // is erased. Any source accepts the result at runtime.
                val aSource = this.param as TaskCompletionSource<Any?>
                // task must be a Callable. Its return type does not matter, since the result is
                // passed on as Any?.
                val aTask = task as Callable<*>
                try {
                    // call() runs synchronously on this thread. Its return value, null included,
                    // becomes the task's result.
                    aSource.setResult(aTask.call())
                } catch (e: Exception) {
                    // Only Exception subclasses are caught. An Error thrown by call() escapes
                    // run(), and the source is then left incomplete.
                    aSource.setException(e)
                }
            }
            // ConstraintTrackingWorker branch. task is the worker, and param is the future handed
            // on when the check below fails.
            3 -> {
                // task must be a ConstraintTrackingWorker, and param any ListenableFuture. Its
                // type argument is not checked.
                val worker = task as ConstraintTrackingWorker
                val aSettableFuture = this.param as ListenableFuture<*>
                // The check of worker.e and the call on worker.f both run while holding worker.d's
                // monitor. Any other code that locks the same object therefore sees them happen
                // together, never with a change between the check and the call.
                synchronized(worker.d) {
                    // worker.e decides which call is made on worker.f. Exactly one of the two runs
                    // on each execution.
                    if (worker.e) {
                        val future = worker.f
                        future.i(androidx.work.l_2.a_2.b_2())
                    } else {
                        // When worker.e is false, the future from param is passed to worker.f.k
                        // instead of the value built in the other path.
                        worker.f.k(aSettableFuture)
                    }
                    // Unit is the value of the synchronized block and is discarded. The block
                    // exists only for its locking.
                    Unit
                }
            }
            // Passes task and param to a static method in a library package. Both are cast first,
            // so a mismatched pair fails before the call.
            4 -> {
                // task must be an instance of the same class whose method is called, and param
                // must be an Exception.
                com.applovin.exoplayer2.b.g_2.a_2.f(
                    task as com.applovin.exoplayer2.b.g_2.a_2,
                    this.param as Exception
                )
            }
            // Diary save. task is the AddDiaryActivity whose page is collected, and param is a
            // Handler that receives a follow-up Runnable once saving is done.
            5 -> {
                // collects the entries of the diary page into the activity's lists, then saves the diary
                val anActivity = task as AddDiaryActivity
                val currentDiary: DiaryModelClass? = AppState.currentDiaryStore
                // Each run replaces these lists with new instances. Data from an earlier save does
                // not carry over, and references taken to the old lists keep their old contents.
                // Note that anActivity.recordedAudio and AddDiaryActivity.newImageDetails are not
                // replaced here, so each run appends to whatever they already hold.
                anActivity.audioEntries = ArrayList<SelectUserAudioFileHelpeerClass>()
                // canvasImages, textEntries and viewDetails are reached through the class name.
                // They are companion fields shared by every AddDiaryActivity instance, while
                // audioEntries and photoItems belong to this activity.
                AddDiaryActivity.canvasImages = ArrayList<String>()
                AddDiaryActivity.textEntries = ArrayList<String>() /*to save all entries text(edittext) sequentially*/
                AddDiaryActivity.viewDetails = ArrayList<ViewsDetailHelperClass>()
                // photoItems collects one BitmapItem per kept image slot, across every image row,
                // in row order and then slot order.
                anActivity.photoItems =
                    java.util.ArrayList<BitmapItem>()

                if (AddDiaryActivity.textEntries.size > 0)
                    AddDiaryActivity.textEntries.clear()
                if (AddDiaryActivity.viewDetails.size > 0)
                    AddDiaryActivity.viewDetails.clear()
                if (anActivity.photoItems.size > 0)
                    anActivity.photoItems.clear()
                if (anActivity.audioEntries.size > 0)
                    anActivity.audioEntries.clear()
                if (AddDiaryActivity.canvasImages.size > 0)
                    AddDiaryActivity.canvasImages.clear()

                // Rows are visited in their child order, so the positions of entries in the lists
                // follow the on-screen order. With zero children the range 0..-1 is empty, and
                // only the header fields are saved. Example: rows of audio index "1", images index
                // "2" and canvace index "3", outside edit mode, with the images row keeping F1 and
                // F2. This gives three textEntries, three viewDetails, one audio entry, two
                // BitmapItems with position 1, and one canvas string.
                for (i in 0..anActivity.binding.contentContainer.getChildCount() - 1) {

                    // i, the child position, is passed along below into every BitmapItem taken
                    // from this row.
                    var v: View =
                        anActivity.binding.contentContainer.getChildAt(i)

                    // All lookups run before the row type is checked. The texts of the edit text,
                    // index, type, recheck status and all five status views are read for every
                    // child. So every row placed in contentContainer must contain those nine views,
                    // whatever its type, or reading their text throws and the save stops partway.
                    val editText = v.findViewById<EditText>(R.id.addDiart_edittext_descrptn)
                    // tv_index holds the row's index as text. For image rows it must be exactly
                    // "1" through "5" to take one of the slot branches below.
                    val tv_index = v.findViewById<TextView>(R.id.tv_index)
                    // tv_type holds the row kind that selects the branch: audio, images or
                    // canvace.
                    val tv_type = v.findViewById<TextView>(R.id.tv_type)
                    // The five image slots F1 to F5 pair by number with the status views F1 to F5
                    // below. A slot's bitmap is read only when its status text is not "delete".
                    val imgViewF1 = v.findViewById<ImageView>(R.id.addDiary_sing_img_F1)
                    val imgViewF2 = v.findViewById<ImageView>(R.id.addDiary_sing_img_F2)
                    val imgViewF3 = v.findViewById<ImageView>(R.id.addDiary_sing_img_F3)
                    val imgViewF4 = v.findViewById<ImageView>(R.id.addDiary_sing_img_F4)
                    val imgViewF5 = v.findViewById<ImageView>(R.id.addDiary_sing_img_F5)
                    // This view is read only in the canvace branch, where its drawable must be a
                    // BitmapDrawable.
                    val sing_canvas = v.findViewById<ImageView>(R.id.addDiary_sing_canvas)
                    // Its text is compared with "edit" in image rows and chooses between keeping
                    // the slot status texts or queuing "insert" entries.
                    val imgViewRecheckStatus =
                        v.findViewById<TextView>(R.id.recheckTextViewStatus)
                    // The status views do double duty. In image rows they carry per-slot states
                    // such as "delete" or "edit". In audio rows, F1 and F2 carry the two values
                    // stored for the audio entry.
                    val imgViewStatusF1 = v.findViewById<TextView>(R.id.statusTextView_F1)
                    val imgViewStatusF2 = v.findViewById<TextView>(R.id.statusTextView_F2)
                    val imgViewStatusF3 = v.findViewById<TextView>(R.id.statusTextView_F3)
                    val imgViewStatusF4 = v.findViewById<TextView>(R.id.statusTextView_F4)
                    val imgViewStatusF5 = v.findViewById<TextView>(R.id.statusTextView_F5)

                    // This text is added for every row, whatever its type, so textEntries has one
                    // entry per child in child order.
                    val text_update = editText.getText().toString()
                    // The type comparisons below ignore case, so "Audio" and "AUDIO" both match. A
                    // type that matches none of the three branches still adds its text, but adds
                    // no viewDetails entry. In that case textEntries and viewDetails no longer
                    // line up by position.
                    val text_type = tv_type.getText().toString()
                    // The index stays a string. It is compared as text and stored as text in
                    // ViewsDetailHelperClass.
                    val indextext = tv_index.getText().toString()

                    // The recheck text is read for every row but only used in image rows while
                    // AppState.editMode is "edit".
                    val imgViewText = imgViewRecheckStatus.text.toString()
                    val imgViewStatusF1text = imgViewStatusF1.text.toString()
                    val imgViewStatusF2text = imgViewStatusF2.text.toString()
                    val imgViewStatusF3text = imgViewStatusF3.text.toString()
                    val imgViewStatusF4text = imgViewStatusF4.text.toString()
                    val imgViewStatusF5text = imgViewStatusF5.text.toString()

                    // Added before the type is checked, so a row's text is saved even if a later
                    // cast in this iteration throws. The save itself still stops.
                    AddDiaryActivity.textEntries.add(text_update)

                    // Audio rows add no bitmaps. They record two status texts in two lists and one
                    // viewDetails entry.
                    if (text_type.equals("audio", ignoreCase = true)) {

                        // The F1 and F2 status texts are the two values of the audio entry. F3 to
                        // F5 are ignored for audio rows.
                        val selectUserAudioFileHelpeerClass =
                            SelectUserAudioFileHelpeerClass(
                                imgViewStatusF1text,
                                imgViewStatusF2text
                            )
                        anActivity.audioEntries.add(selectUserAudioFileHelpeerClass)
                        // A second object with the same values goes into recordedAudio. The two
                        // lists hold separate instances, so changing one entry does not change the
                        // other.
                        val selectUserAudioFileHelpeerClassRecord =
                            SelectUserAudioFileHelpeerClass(
                                imgViewStatusF1text,
                                imgViewStatusF2text
                            )
                        // recordedAudio is not reset at the start of this branch, so repeated
                        // saves add one entry per audio row each time.
                        anActivity.recordedAudio.add(
                            selectUserAudioFileHelpeerClassRecord
                        )

                        // viewDetails records each typed row's kind together with its index text,
                        // in row order.
                        val viewsDetailHelperClass =
                            ViewsDetailHelperClass("audio", indextext)
                        AddDiaryActivity.viewDetails.add(viewsDetailHelperClass)

                    } else if (text_type.equals("images", ignoreCase = true)) {

                        // Image rows branch on the index text. Each of "1" to "5" has its own
                        // block. Any other text, such as "6" or an empty string, skips all slot
                        // handling but still gets an "images" entry in viewDetails.
                        if (indextext.equals("5", ignoreCase = true)) {
                            // In edit mode, image rows also add to newImageDetails. Outside edit
                            // mode only bitmaps are collected.
                            if (AppState.editMode.equals("edit", ignoreCase = true)) {
                                // A recheck text of "edit" keeps each slot's current status text.
                                // Any other text queues "insert" entries and collects bitmaps
                                // instead.
                                if (imgViewText.equals("edit", ignoreCase = true)) {
                                    //F1
                                    val addImagesUriHeleperClasses =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            imgViewStatusF1text
                                        )
                                    // For index "5" in this path, all five slot statuses are
                                    // added, even those reading "delete". This differs from
                                    // indexes "1" to "4", which skip "delete" slots. No bitmaps
                                    // are collected in this path.
                                    AddDiaryActivity.newImageDetails.add(addImagesUriHeleperClasses)
                                    //F2
                                    val addImagesUriHeleperClasses1 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            imgViewStatusF2text
                                        )
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses1
                                    )
                                    //F3
                                    val addImagesUriHeleperClasses2 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            imgViewStatusF3text
                                        )
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses2
                                    )
                                    //F4
                                    val addImagesUriHeleperClasses3 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            imgViewStatusF4text
                                        )
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses3
                                    )
                                    //F5
                                    val addImagesUriHeleperClasses4 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            imgViewStatusF5text
                                        )
                                    // After this, newImageDetails has grown by exactly five for
                                    // this row. Five statuses go in whatever they say.
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses4
                                    )
                                } else {
                                    //F1
                                    val addImagesUriHeleperClasses =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    // With index "5" and a recheck text other than "edit", five
                                    // "insert" entries are queued, one per slot. Example: two such
                                    // rows add ten.
                                    AddDiaryActivity.newImageDetails.add(addImagesUriHeleperClasses)
                                    //F2
                                    val addImagesUriHeleperClasses1 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses1
                                    )
                                    //F3
                                    val addImagesUriHeleperClasses2 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses2
                                    )
                                    //F4
                                    val addImagesUriHeleperClasses3 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses3
                                    )
                                    //F5
                                    val addImagesUriHeleperClasses4 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    // The five "insert" entries do not depend on the slot
                                    // statuses. The bitmaps gathered next do.
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses4
                                    )

                                    // A slot whose status is "delete", in any case, is skipped.
                                    // Every other slot must hold a BitmapDrawable.
                                    if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        // The cast throws if the slot shows a non-bitmap drawable
                                        // or none at all. That would end the save for the whole
                                        // page.
                                        val b: Bitmap =
                                            (imgViewF1.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        // The BitmapItem stores the row position i rather than the
                                        // slot number. Five kept slots in the row at position 2
                                        // give five items, all with position 2.
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF2.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF3.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF4.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF5.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                }
                            } else {
                                // Outside edit mode, an index "5" row only collects bitmaps of the
                                // slots not marked "delete". newImageDetails is left untouched.
                                if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF1.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF2.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF3.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF4.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF5.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                            }
                        } else if (indextext.equals("4", ignoreCase = true)) {

                            // Index "4" follows the same three paths as index "5". The counts
                            // differ, and so does the handling of "delete" slots in the edit path.
                            if (AppState.editMode.equals("edit", ignoreCase = true)) {
                                // With the recheck text "edit", each slot status not equal to
                                // "delete" is added. A row with two deleted slots adds three
                                // entries.
                                if (imgViewText.equals("edit", ignoreCase = true)) {
                                    //F1
                                    if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        // Unlike index "5", a slot marked "delete" adds nothing
                                        // here, so newImageDetails receives between zero and five
                                        // entries for this row.
                                        val addImagesUriHeleperClasses =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF1text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses
                                        )
                                    }
                                    //F2
                                    if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses1 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF2text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses1
                                        )
                                    }
                                    //F3
                                    if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses2 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF3text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses2
                                        )
                                    }
                                    //F4
                                    if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses3 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF4text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses3
                                        )
                                    }
                                    //F5
                                    if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses4 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF5text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses4
                                        )
                                    }
                                } else {
                                    // For index "4", four "insert" entries are queued, one fewer
                                    // than for "5". The bitmap loop that follows still checks all
                                    // five slots.
                                    val addImagesUriHeleperClasses =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    AddDiaryActivity.newImageDetails.add(addImagesUriHeleperClasses)

                                    val addImagesUriHeleperClasses1 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses1
                                    )

                                    val addImagesUriHeleperClasses2 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses2
                                    )

                                    val addImagesUriHeleperClasses3 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses3
                                    )

                                    //F1
                                    if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        // All five slots are read even for index "4". Slot F5 must
                                        // then hold a bitmap unless its status is "delete".
                                        val b: Bitmap =
                                            (imgViewF1.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F2
                                    if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF2.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F3
                                    if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF3.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F4
                                    if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF4.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F5
                                    if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        // Even in a four-image row, F5 contributes a BitmapItem
                                        // unless its status reads "delete". Its drawable must be a
                                        // BitmapDrawable for the cast to succeed.
                                        val b: Bitmap =
                                            (imgViewF5.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                }
                            } else {
                                //F1
                                if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                } else {
                                    // Outside edit mode, index "4" behaves exactly like index "5".
                                    // Up to five bitmaps are collected, and nothing is queued in
                                    // newImageDetails.
                                    val b: Bitmap =
                                        (imgViewF1.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F2
                                if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF2.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F3
                                if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF3.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F4
                                if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF4.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F5
                                if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF5.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                            }
                        } else if (indextext.equals("3", ignoreCase = true)) {

                            // Index "3" has the same structure. The number of "insert" entries
                            // drops to three.
                            if (AppState.editMode.equals("edit", ignoreCase = true)) {
                                // In the "edit" recheck path, each non-deleted status is added.
                                // For example, statuses edit, delete, edit, delete, delete add two
                                // entries.
                                if (imgViewText.equals("edit", ignoreCase = true)) {
                                    //F1
                                    if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        // Slot statuses are stored as text in the last field of
                                        // AddImagesUriHeleperClasss. The three numeric fields are
                                        // always 0 in this branch.
                                        val addImagesUriHeleperClasses =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF1text
                                            )
                                        AddDiaryActivity.newImageDetails.add(addImagesUriHeleperClasses)
                                    }
                                    //F2
                                    if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses1 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF2text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses1
                                        )
                                    }
                                    //F3
                                    if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses2 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF3text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses2
                                        )
                                    }
                                    //F4
                                    if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses3 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF4text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses3
                                        )
                                    }
                                    //F5
                                    if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses4 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF5text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses4
                                        )
                                    }
                                } else {
                                    // Three "insert" entries are queued for index "3", whatever
                                    // the slot statuses say.
                                    val addImagesUriHeleperClasses =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    AddDiaryActivity.newImageDetails.add(addImagesUriHeleperClasses)

                                    val addImagesUriHeleperClasses1 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses1
                                    )

                                    val addImagesUriHeleperClasses2 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses2
                                    )

                                    //F1
                                    if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        // The bitmap loop covers F1 to F5 for index "3" as well.
                                        // Any slot not marked "delete" must show a BitmapDrawable.
                                        val b: Bitmap =
                                            (imgViewF1.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F2
                                    if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF2.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F3
                                    if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF3.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F4
                                    if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF4.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F5
                                    if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        // F5 is checked here too. A three-image row with F4 and F5
                                        // not marked "delete" adds five BitmapItems.
                                        val b: Bitmap =
                                            (imgViewF5.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                }
                            } else {
                                //F1
                                if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                } else {
                                    // Outside edit mode, only non-deleted slot bitmaps are
                                    // collected for index "3". All of them carry the row position
                                    // i.
                                    val b: Bitmap =
                                        (imgViewF1.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F2
                                if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF2.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F3
                                if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF3.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F4
                                if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF4.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F5
                                if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF5.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                            }
                        } else if (indextext.equals("2", ignoreCase = true)) {

                            // Index "2" follows the same pattern. Its "insert" count is two.
                            if (AppState.editMode.equals("edit", ignoreCase = true)) {
                                // With the recheck text "edit", statuses other than "delete" are
                                // added one per slot, so at most five.
                                if (imgViewText.equals("edit", ignoreCase = true)) {
                                    //F1
                                    if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        // As in the other edit blocks, the added status text is
                                        // whatever the status view shows, such as "edit".
                                        val addImagesUriHeleperClasses =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF1text
                                            )
                                        AddDiaryActivity.newImageDetails.add(addImagesUriHeleperClasses)
                                    }
                                    //F2
                                    if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses1 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF2text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses1
                                        )
                                    }
                                    //F3
                                    if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses2 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF3text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses2
                                        )
                                    }
                                    //F4
                                    if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses3 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF4text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses3
                                        )
                                    }
                                    //F5
                                    if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses4 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF5text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses4
                                        )
                                    }
                                } else {
                                    // Two "insert" entries are queued for index "2". Two such rows
                                    // add four.
                                    val addImagesUriHeleperClasses =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    AddDiaryActivity.newImageDetails.add(addImagesUriHeleperClasses)

                                    val addImagesUriHeleperClasses1 =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    AddDiaryActivity.newImageDetails.add(
                                        addImagesUriHeleperClasses1
                                    )

                                    //F1
                                    if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        // Bitmap collection again checks all five slots,
                                        // independent of the index of 2.
                                        val b: Bitmap =
                                            (imgViewF1.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F2
                                    if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF2.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F3
                                    if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF3.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F4
                                    if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF4.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F5
                                    if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        // In a two-image row, F5 must be marked "delete" or hold a
                                        // BitmapDrawable, or the cast below throws.
                                        val b: Bitmap =
                                            (imgViewF5.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                }
                            } else {
                                //F1
                                if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                } else {
                                    // Outside edit mode, index "2" behaves exactly like the other
                                    // indexes: only bitmap collection runs.
                                    val b: Bitmap =
                                        (imgViewF1.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F2
                                if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF2.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F3
                                if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF3.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F4
                                if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF4.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F5
                                if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF5.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                            }
                        } else if (indextext.equals("1", ignoreCase = true)) {

                            // Index "1" is the last explicit case. Its "insert" count is one.
                            if (AppState.editMode.equals("edit", ignoreCase = true)) {
                                // With the recheck text "edit", non-deleted statuses are added as
                                // in the other indexes below "5".
                                if (imgViewText.equals("edit", ignoreCase = true)) {
                                    //F1
                                    if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        // Each added entry has 0 in its three numeric fields and
                                        // the slot's status text.
                                        val addImagesUriHeleperClasses =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF1text
                                            )
                                        AddDiaryActivity.newImageDetails.add(addImagesUriHeleperClasses)
                                    }
                                    //F2
                                    if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses1 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF2text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses1
                                        )
                                    }
                                    //F3
                                    if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses2 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF3text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses2
                                        )
                                    }
                                    //F4
                                    if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses3 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF4text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses3
                                        )
                                    }
                                    //F5
                                    if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val addImagesUriHeleperClasses4 =
                                            AddImagesUriHeleperClasss(
                                                0,
                                                0,
                                                0,
                                                imgViewStatusF5text
                                            )
                                        AddDiaryActivity.newImageDetails.add(
                                            addImagesUriHeleperClasses4
                                        )
                                    }
                                } else {
                                    // A single "insert" entry is queued for index "1".
                                    val addImagesUriHeleperClasses =
                                        AddImagesUriHeleperClasss(
                                            0,
                                            0,
                                            0,
                                            "insert"
                                        )
                                    AddDiaryActivity.newImageDetails.add(addImagesUriHeleperClasses)

                                    //F1
                                    if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        // Even a one-image row walks all five slots. A row whose
                                        // unused slots are not marked "delete" contributes more
                                        // than one BitmapItem.
                                        val b: Bitmap =
                                            (imgViewF1.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F2
                                    if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF2.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F3
                                    if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF3.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F4
                                    if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        val b: Bitmap =
                                            (imgViewF4.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                    //F5
                                    if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                    } else {
                                        // F5 is read here as in every other image block. Its
                                        // status must be "delete", or its drawable a
                                        // BitmapDrawable.
                                        val b: Bitmap =
                                            (imgViewF5.drawable as BitmapDrawable).bitmap
                                        val h = b.height
                                        val w = b.width
                                        val photoItem = BitmapItem(b, i)
                                        anActivity.photoItems.add(photoItem)
                                    }
                                }
                            } else {
                                //F1
                                if (imgViewStatusF1text.equals("delete", ignoreCase = true)) {
                                } else {
                                    // Outside edit mode, index "1" only collects non-deleted slot
                                    // bitmaps.
                                    val b: Bitmap =
                                        (imgViewF1.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F2
                                if (imgViewStatusF2text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF2.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F3
                                if (imgViewStatusF3text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF3.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F4
                                if (imgViewStatusF4text.equals("delete", ignoreCase = true)) {
                                } else {
                                    val b: Bitmap =
                                        (imgViewF4.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                                //F5
                                if (imgViewStatusF5text.equals("delete", ignoreCase = true)) {
                                } else {
                                    // This is the last slot check for index "1". All items added
                                    // for this row share the position i.
                                    val b: Bitmap =
                                        (imgViewF5.drawable as BitmapDrawable).bitmap
                                    val h = b.height
                                    val w = b.width
                                    val photoItem = BitmapItem(b, i)
                                    anActivity.photoItems.add(photoItem)
                                }
                            }
                        }

                        // This entry is added for every image row, even one whose index text
                        // matched none of "1" to "5".
                        val viewsDetailHelperClass = ViewsDetailHelperClass("images", indextext)
                        AddDiaryActivity.viewDetails.add(viewsDetailHelperClass)

                    } else if (text_type.equals("canvace", ignoreCase = true)) {

                        // The drawing is taken from the canvas view's current drawable. A null or
                        // non-bitmap drawable makes this cast throw.
                        val bm: Bitmap =
                            (sing_canvas.getDrawable() as BitmapDrawable).getBitmap()
                        // Each canvas row gets its own in-memory buffer, so the bytes of earlier
                        // rows are never mixed in.
                        var baos = ByteArrayOutputStream()
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output. The full bitmap is written into the buffer.
                        bm.compress(Bitmap.CompressFormat.PNG, 100, baos)

                        // Encoding
                        val image =
                            Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)

                        // With Base64.DEFAULT the string contains line breaks. canvasImages holds
                        // one such string per canvas row, in row order.
                        AddDiaryActivity.canvasImages.add(image)

                        // Canvas rows are recorded under the type "canvace", the same spelling the
                        // type check above matches.
                        val viewsDetailHelperClass = ViewsDetailHelperClass("canvace", indextext)

                        AddDiaryActivity.viewDetails.add(viewsDetailHelperClass)
                    }
                }

                // The header fields are read only after the rows are processed, straight from the
                // binding's text views.
                anActivity.heading = anActivity.binding.headingEdit.getText().toString()
                anActivity.notes = anActivity.binding.notesEdit.getText().toString()
                anActivity.dayDate = anActivity.binding.dayText.getText().toString()
                anActivity.dayOfWeek = anActivity.binding.dayOfWeekText.getText().toString()
                anActivity.monthName = anActivity.binding.monthText.getText().toString()
                anActivity.year = anActivity.binding.yearText.getText().toString()
                // saveDiary runs only after every list and header field above has been filled in
                // this pass, so it sees this pass's data. Right after it returns,
                // AdInitRunnable(0) is posted to the Handler in param, which must be a Handler or
                // the cast throws.
                anActivity.saveDiary()
                (param as Handler).post(AdInitRunnable(0))
            }
            // Hands task and param to a static method in a library network package.
            6 -> {
                // task must be an instance of that class, and param a String. Both casts run
                // before the call.
                com.vungle.ads.internal.network.e_2.a(
                    task as com.vungle.ads.internal.network.e_2,
                    this.param as String
                )
            }
            // Each branch from here to 14 casts task to a library class and param to the type its
            // method takes, then passes both on.
            7 -> {
                // param must be a z5_2. A wrong type throws ClassCastException before the call.
                bh.b(task as bh, this.param as z5_2)
            }
            8 -> {
                // param must be the nested il1.a_2 type.
                il1.f(task as il1, this.param as il1.a_2)
            }
            9 -> {
                // task is the nested k32.a_2 type and param an lu.
                k32.a_2.i(task as k32.a_2, this.param as lu)
            }
            10 -> {
                // param must be an Exception, as in branch 4.
                oe.a_2.c(task as oe.a_2, this.param as Exception)
            }
            11 -> {
                // param must be AdImpressionData from the monetization package.
                rf.h(task as rf, this.param as AdImpressionData)
            }
            12 -> {
                // param must be an m3_2, the same type branch 14 expects.
                rg.b(task as rg, this.param as m3_2)
            }
            13 -> {
                // param must be a z5_2, the same type branch 7 expects.
                sj.e(task as sj, this.param as z5_2)
            }
            14 -> {
                // This is the last numbered code. Every other type value goes to the event branch
                // below.
                ty0.c(task as ty0, this.param as m3_2)
            }
            else -> {
                // task must be a Map.Entry. Only its key is used here, and its value is ignored.
                val aSubscription = task as Map.Entry<*, *>
                // The key must be a Firebase EventHandler. The type argument is erased, so any
                // handler passes the cast.
                val aHandler = aSubscription.key as EventHandler<Any?>
                // param must be the Firebase Event to deliver. Its payload type is not checked
                // either.
                val anEvent = this.param as Event<Any?>
                // The handler runs synchronously on this thread. An exception it throws leaves
                // run() to the caller.
                aHandler.handle(anEvent)
            }
        }
    }
}
