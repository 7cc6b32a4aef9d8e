/*
 * Runs one of fifteen unrelated actions on the object it was built with, chosen by the integer
 * type each time run() is called. Each branch casts owner to the type it needs, so a mismatched
 * owner and type fails with ClassCastException. The branches range from saving a queued string
 * list to preferences and loading emoji font metadata to driving lifecycle events, swapping a tool
 * fragment and tearing down child views. Every type value above 13 takes the last branch.
 */
package app.diary.adapters

import android.content.Context
import android.os.Trace
import android.view.View
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.lifecycle.B_2
import androidx.lifecycle.Lifecycle
import androidx.profileinstaller.ProfileInstaller
import com.cc.diary.diarywithlock.R
import com.cc.diary.diarywithlock.activities.AddDiaryActivity
import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity
import divview.DivViewGroup
import divview.VisibilityTracker
import prefs.PreferencesQueue
import viewtree.ViewTreeWalker
import widgets.ContainerLayout

/**
 * Keeps no state beyond owner and type, so one instance can be posted repeatedly and repeats the
 * same branch each time.
 */
class DispatchRunnable(val owner: Any, val type: Int) : Runnable {
    override fun run() {
         when (type) {
            0 -> {
                (owner as SelectionClickListener).clickable = true
            }

            1 -> {
                val d = owner as PreferencesQueue
                // Joining under the items lock means writers that lock the same list cannot change
                // it mid-iteration, and commit() writes synchronously before the lock is released.
                // With items a and b and separator ";", the stored string is "a;b;", and an empty
                // list stores an empty string.
                synchronized(d.items) {
                    val editor = d.preferences.edit()
                    // Every item, including the last one, is followed by the separator.
                    val builder = StringBuilder()
                    for (s1 in d.items) {
                        builder.append(s1)
                        builder.append(d.separator)
                    }
                    editor.putString(d.key, builder.toString()).commit()
                }
            }

            2 -> {
                // ComponentActivity's private executor internals: nothing to run here.
            }

            3 -> {
                val h = owner as androidx.emoji2.text.l_2.b_2

                // Returns early, without fetching anything, when h.h is null at the time of this
                // check.
                synchronized(h.d) {
                    if (h.h == null) {
                        return
                    }
                }
                try {
                    val def = h.d()
                    val resultCode = def.resultCode
                    if (resultCode == 2) {
                        val d3 = h.d
                        synchronized(d3) {
                        }
                    }
                    // Any result code other than 0, including 2, becomes a RuntimeException here,
                    // and the catch below hands it to h.h.a.
                    if (resultCode != 0) {
                        throw RuntimeException(
                            StringBuilder().append("fetchFonts result is not OK. (")
                                .append(resultCode)
                                .append(")").toString()
                        )
                    }
                    // Two trace sections are opened, one inside the other; each finally block
                    // closes one, so both are closed even when building throws.
                    val metadataRepo: androidx.emoji2.text.n_2 = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val build =
                            TypefaceCompat.createFromFontInfo(
                                h.a,
                                null,
                                arrayOf(def),
                                0
                            )
                        val fontByteBufferOrNull = TypefaceCompatUtil.mmap(h.a, null, def.uri)
                        // Both the typeface and the memory-mapped font buffer are required; if
                        // either one is null, the load fails into the catch below.
                        if (fontByteBufferOrNull == null || build == null) {
                            throw RuntimeException("Unable to open file.")
                        } else {
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                val b3 = androidx.emoji2.text.m_2.a(fontByteBufferOrNull)
                                androidx.emoji2.text.n_2(build, b3)
                            } finally {
                                Trace.endSection()
                            }
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The repo goes to h.h.b on success and any throwable goes to h.h.a on
                    // failure, and neither is called if h.h has become null meanwhile; h.b() runs
                    // afterward in both cases.
                    synchronized(h.d) {
                        val r = h.h
                        if (r != null) {
                            r.b(metadataRepo)
                        }
                    }
                    h.b()
                } catch (thr: Throwable) {
                    synchronized(h.d) {
                        val r = h.h
                        if (r != null) {
                            r.a(thr)
                        }
                    }
                    h.b()
                }
            }

            4 -> {
                val d = owner as B_2
                // ON_PAUSE is dispatched only when d.d is zero, and that also sets d.e. ON_STOP
                // needs d.c to be zero and d.e to be true, so when both counters are zero, one run
                // dispatches pause first and then stop.
                if (d.d == 0) {
                    d.e = true
                    d.h.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (d.c == 0 && d.e) {
                    d.h.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    d.f = true
                }
            }
            5 -> {
                val current = AddDiaryActivity.pickedImageUris
                val activity = owner as AddDiaryActivity

                // The tool fragment is added and the layouts swapped only while the state is not
                // saved; otherwise visibility stays unchanged.
                if (!activity.supportFragmentManager.isStateSaved) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val beginTransaction = supportFragmentManager.beginTransaction()
                    // Whatever fragment occupies R.id.bottomFrag is replaced by activity.bgTool;
                    // commit() schedules the transaction and does not apply it immediately.
                    beginTransaction.replace(R.id.bottomFrag, activity.bgTool)
                    beginTransaction.commit()
                    activity.binding.toolsRecycler.visibility = View.GONE
                    activity.binding.fragmentContainer.visibility = View.VISIBLE
                }
            }

            // Cases 6 to 9 each pass the owner to a single static call and do nothing else.
            6 -> {
                com.vungle.ads.m_2.b(owner as com.vungle.ads.internal.executor.i_2)
            }

            7 -> {
                com.vungle.ads.internal.b_2.a.d(owner as com.vungle.ads.internal.b_2)
            }

            8 -> {
                com.vungle.ads.internal.j_2.d(owner as com.vungle.ads.internal.j_2)
            }

            9 -> {
                com.vungle.ads.internal.presenter.f_2.d(owner as com.vungle.ads.internal.presenter.f_2)
            }

            10 -> {
                (owner as PhDeleteAccountActivity).finish()
            }

            11 -> {
                (owner as ContainerLayout).requestLayout()
            }

            12 -> {
                ProfileInstaller.writeProfile(owner as Context)
            }

            13 -> {
                val d4 = owner as DivViewGroup
                // The child count is read again on every step.
                var element = 0
                while (element < d4.getChildCount()) {
                    val childAt = d4.getChildAt(element)
                    element++
                    if (childAt != null) {
                        ViewTreeWalker.walk(d4.releaseViewVisitor, childAt)
                    } else {
                        throw IndexOutOfBoundsException()
                    }
                }
                // Children are removed only after every child has been walked, so the visitor sees
                // each one while it is still in the group.
                d4.removeAllViews();


            }

            else -> {
                // This branch takes every type above 13, and its effect is to clear
                // isUpdateScheduled.
                val d5 = owner as VisibilityTracker
                val visibleViews = d5.visibleViews
                val dispatcher = d5.dispatcher
                d5.isUpdateScheduled = false
            }

        }
    }

}
