/*
 * Runs one deferred action on a target object, chosen by the kind fixed at construction, so one
 * Runnable class can be posted for many unrelated jobs. Each branch casts target to the type its
 * kind expects, so a mismatched pair fails with ClassCastException only when run. Most branches
 * forward to a single call on the target. Kinds 5, 7 and 8 hold their logic inline, and kind 8
 * reads and writes static state in DrawPatternPinActivity and AppState. Any kind above 13 falls to
 * the last branch.
 */
package app.dispatch

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.d0_2
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.airbnb.lottie.C_2
import com.cc.diary.diarywithlock.activities.DrawPatternPinActivity
import com.cc.diary.diarywithlock.activities.SecurityQuestionActivity
import com.google.gson.Gson
import com.vungle.ads.K_2

import common.AppState
import compat.ColorCompat
import constraints.ConstraintsTracker
import futures.BaseFuture
import helpers.MessageHelper
import util.StringPadding
import render.RenderTaskRunnable
import runtime.WorkRuntime
import streams.StreamUtils
import tasks.QueuedTask
import workers.ConstraintTrackingLog

import java.io.InputStream

class TaskRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ViewGroup).continueRun()
            1 -> QueuedTask.runQueued(target as QueuedTask)
            2 -> androidx.activity.l_2.a(target as androidx.activity.l_2)
            3 -> (target as d0_2).c(false)
            4 -> CoroutineWorker.b(target as CoroutineWorker)
            5 -> {
                val backgroundExecutor = target as ConstraintTrackingWorker
                // Nothing runs if f already holds a BaseFuture.Cancellation, so a stopped worker
                // never builds or starts a delegate.
                if (backgroundExecutor.f.value !is BaseFuture.Cancellation) {
                    // The delegate's class name comes from the input data under this key. A null
                    // or empty name ends the run with Failure before any other lookup.
                    val cls = backgroundExecutor.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = Logger.get()
                    if (cls == null || cls.isEmpty()) {
                        logger.c(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                        backgroundExecutor.f.set(ListenableWorker.Result.Failure())
                    } else {
                        // The worker factory builds the delegate from that class name. A null
                        // result also ends with Failure.
                        backgroundExecutor.g = backgroundExecutor.getWorkerFactory().a(backgroundExecutor.applicationContext, cls, backgroundExecutor.c)
                        if (backgroundExecutor.g == null) {
                            logger.a(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                            backgroundExecutor.f.set(ListenableWorker.Result.Failure())
                        } else {
                            val workManager = WorkRuntime.getInstance(backgroundExecutor.applicationContext)
                            // The spec is looked up by this worker's own id. Without it there are
                            // no constraints to check, so the run fails.
                            val workSpec = workManager.database.workSpecDao().getWorkSpec(backgroundExecutor.id.toString())
                            if (workSpec == null) {
                                backgroundExecutor.f.set(ListenableWorker.Result.Failure())
                            } else {
                                // The tracker is loaded with only this one spec, so
                                // areAllConstraintsMet answers for this id alone.
                                val tracker = ConstraintsTracker(workManager.trackers, backgroundExecutor)
                                tracker.replace(listOf(workSpec))
                                if (tracker.areAllConstraintsMet(backgroundExecutor.id.toString())) {
                                    logger.a(ConstraintTrackingLog.TAG, "Constraints met for delegate $cls")
                                    try {
                                        // g is known to be non-null here. If startWork throws
                                        // synchronously, the catch below picks Retry or Failure.
                                        val innerFuture = backgroundExecutor.g!!.startWork()
                                        // Hands the delegate's result back to this worker when it completes
                                        innerFuture.addListener(BoundTaskRunnable(3, backgroundExecutor, innerFuture), backgroundExecutor.backgroundExecutor)
                                    } catch (th: Throwable) {
                                        logger.b(ConstraintTrackingLog.TAG, "Delegated worker $cls threw exception in startWork.", th)
                                        // The choice reads e while holding d: true gives Retry and
                                        // false gives Failure, so the same exception can end
                                        // either way.
                                        synchronized(backgroundExecutor.d) {
                                            if (backgroundExecutor.e) {
                                                logger.a(ConstraintTrackingLog.TAG, "Constraints were unmet, Retrying.")
                                                backgroundExecutor.f.set(ListenableWorker.Result.Retry())
                                            } else {
                                                backgroundExecutor.f.set(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                } else {
                                    logger.a(ConstraintTrackingLog.TAG, "Constraints not met for delegate $cls. Requesting retry.")
                                    // Unmet constraints give Retry rather than Failure, so
                                    // WorkManager schedules the work again.
                                    backgroundExecutor.f.set(ListenableWorker.Result.Retry())
                                }
                            }
                        }
                    }
                }
            }
            // Kind 6 closes the stream through StreamUtils.closeQuietly.
            6 -> StreamUtils.closeQuietly(target as InputStream)
            7 -> {
                val drawable = target as C_2
                val semaphore = drawable.N
                val layer = drawable.r
                // If r is null, nothing else in this branch runs, including the semaphore calls.
                if (layer != null) {
                    try {
                        semaphore.acquire()
                        // The progress is read from d and applied to r only while a permit from N
                        // is held.
                        layer.setProgress(drawable.d.currentProgress())
                        if (C_2.S && drawable.L) {
                            // The handler on the main looper and RenderTaskRunnable kind 1 are
                            // created on first need and then reused. Posting them moves that
                            // follow-up onto the UI thread, and this happens only when both S and
                            // L are true.
                            if (drawable.O == null) {
                                drawable.O = Handler(Looper.getMainLooper())
                                drawable.P = RenderTaskRunnable(drawable, 1)
                            }
                            drawable.O.post(drawable.P)
                        }
                    } catch (e: InterruptedException) {
                        // Interrupted while waiting for the draw lock; this update is skipped
                    } finally {
                        semaphore.release()
                    }
                }
            }
            8 -> {
                // The mode is read once at the start. When true, an existing PIN is checked; when
                // false, a new one is being set up.
                val unlockMode = DrawPatternPinActivity.isVerifying
                val activity = target as DrawPatternPinActivity
                val enteredPin = activity.enteredDots
                if (unlockMode) {
                    // A match always returns from this block. A mismatch falls through to the
                    // reset at the end of this branch.
                    if (DrawPatternPinActivity.listsEqual(enteredPin, activity.pinList)) {
                        if (AppState.isChangingPin) {
                            // Current PIN confirmed: switch to entering the new one
                            DrawPatternPinActivity.isVerifying = false
                            AppState.isLockScreenActive = false
                            AppState.isChangingPin = false
                            DrawPatternPinActivity.isFirstEntry = true
                            enteredPin.clear()
                            activity.pinList.clear()
                            DrawPatternPinActivity.binding.verifyHeader.visibility = View.GONE
                            DrawPatternPinActivity.binding.verifyPrompt.visibility = View.GONE
                            DrawPatternPinActivity.binding.pinLayout.visibility = View.GONE
                            DrawPatternPinActivity.binding.patternLayout.visibility = View.VISIBLE
                            MessageHelper.showMessage(activity, 2131951785, DrawPatternPinActivity.binding.selectionTitle)
                            val view: TextView
                            val textRes: Int
                            // Only the text resource depends on isDiaryLocked; the view is
                            // setupPrompt either way.
                            if (activity.isDiaryLocked) {
                                view = DrawPatternPinActivity.binding.setupPrompt
                                textRes = 2131951833
                            } else {
                                view = DrawPatternPinActivity.binding.setupPrompt
                                textRes = 2131951834
                            }
                            MessageHelper.showMessage(activity, textRes, view)
                            return
                        }
                        AppState.isLockScreenActive = false
                        // -1 is Activity.RESULT_OK, so the caller receives a success result for
                        // the verified PIN.
                        activity.setResult(-1)
                        activity.finish()
                        return
                    }
                } else {
                    // Setup needs two entries. The first is copied into pinList, and the second
                    // must equal it.
                    if (DrawPatternPinActivity.isFirstEntry) {
                        // First entry done: keep it and ask for the confirmation entry
                        activity.pinList.addAll(enteredPin as Collection<Int>)
                        enteredPin.clear()
                        DrawPatternPinActivity.isFirstEntry = false
                        DrawPatternPinActivity.binding.firstEntryHint.visibility = View.INVISIBLE
                        // All four dots return to the same color resource, ready for the
                        // confirmation entry.
                        DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674))
                        DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674))
                        DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674))
                        DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674))
                        val view: TextView
                        val textRes: Int
                        if (activity.isDiaryLocked) {
                            view = DrawPatternPinActivity.binding.pinTitle
                            textRes = 2131952152
                        } else {
                            view = DrawPatternPinActivity.binding.pinTitle
                            textRes = 2131952151
                        }
                        MessageHelper.showMessage(activity, textRes, view)
                        return
                    }
                    // Example: the first entry [1, 2, 3, 4] sits in pinList. A second entry [1, 2,
                    // 4, 3] fails listsEqual and reaches the error path. pinList is not cleared
                    // there, so the next entry is again compared with [1, 2, 3, 4].
                    if (DrawPatternPinActivity.listsEqual(enteredPin, activity.pinList)) {
                        DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674))
                        DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674))
                        DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674))
                        DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674))
                        // Gson writes the list as a JSON array, for example [1,2,3,4], stored
                        // under pin_lock_arrayy_list together with lock_type set to pin.
                        val json = Gson().toJson(enteredPin)
                        activity.prefs.putBoolean("diary_lock", true)
                        activity.prefs.putString("pin_lock_arrayy_list", json)
                        activity.prefs.putString("lock_type", "pin")
                        activity.prefs.putBoolean("user_enable", true)
                        // Both PIN lists are cleared and the state is set before
                        // SecurityQuestionActivity starts and this activity finishes.
                        AppState.screenMode = "set_security_question"
                        activity.updateFingerprintSetting()
                        enteredPin.clear()
                        activity.pinList.clear()
                        activity.startActivity(Intent(activity, SecurityQuestionActivity::class.java))
                        activity.finish()
                        return
                    }
                }
                // PIN did not match: reset the dots and show the error text
                DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674))
                DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674))
                DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674))
                // The fourth dot is colored through StringPadding.applyCardColor, which also
                // receives enteredPin.
                StringPadding.applyCardColor(activity, 2131100674, DrawPatternPinActivity.binding.dotFour, enteredPin)
                MessageHelper.showMessage(activity, 2131952315, DrawPatternPinActivity.binding.pinTitle)
            }
            9 -> {
                val delegate = target as com.google.android.material.textfield.i_2
                // The popup state is read once and used both as the argument to t and as the value
                // stored in m, so both see the same state.
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
            }
            // Kinds 10 to 13 and the final branch each hand the cast target to one call and do
            // nothing else.
            10 -> (target as com.google.android.material.timepicker.c_2).h()
            11 -> com.vungle.ads.s_2.a.c(target as com.vungle.ads.s_2)
            12 -> K_2.b.e(target as K_2)
            13 -> com.vungle.ads.internal.b_2.a.f(target as com.vungle.ads.internal.b_2)
            else -> com.vungle.ads.internal.presenter.f_2.a(target as com.vungle.ads.internal.presenter.f_2)
        }
    }

    /**
     * Alpha is set to 0 before the view becomes visible, so it never shows at full opacity before
     * the 250 ms fade. setListener(null) clears any listener left on the animator that animate()
     * shares across calls on the same view, so an earlier end listener does not run when this fade
     * ends.
     */
    private fun ViewGroup.continueRun() {
        setAlpha(0f)
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(250L).setListener(null).start()
    }
}
