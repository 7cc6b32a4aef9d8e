/*
 * Click listener with two set-ups: the AddDiaryActivity form stores kind 0 or 1 with two text
 * views, and the binder form fixes kind 2 with an action list and binding context. Kinds 0 and 1
 * open an image fullscreen, passing 2 or 5; kind 2 runs the actions as a click.
 */
package com.cc.diary.diarywithlock.activities

import android.view.View
import android.widget.TextView
import divbinding.ActionBinder
import divbinding.FocusUtils
import divcontext.BindingContext

class ViewClickListener : View.OnClickListener {
    val kind: Int
    val host: Any
    val anchor: View
    val first: Any
    val second: Any

    constructor(activity: AddDiaryActivity, view: View, tv2: TextView, tv3: TextView, i: Int) {
        kind = i
        host = activity
        anchor = view
        first = tv2
        second = tv3
    }

    constructor(binder: ActionBinder, target: View, actions: List<*>, ctx: BindingContext) {
        kind = 2
        host = ctx
        anchor = target
        first = binder
        second = actions
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = host as AddDiaryActivity
                // Records which child of contentContainer holds the anchor before the fullscreen
                // view opens; indexOfChild gives -1 if the anchor is not a direct child.
                activity.openedBlockIndex = activity.binding.contentContainer.indexOfChild(anchor)
                (host as AddDiaryActivity).showImageFullscreen(first as TextView, v, 2, second as TextView)
            }
            1 -> {
                val activity = host as AddDiaryActivity
                activity.openedBlockIndex = activity.binding.contentContainer.indexOfChild(anchor)
                (host as AddDiaryActivity).showImageFullscreen(first as TextView, v, 5, second as TextView)
            }
            else -> {
                val ctx = host as BindingContext
                val binder = first as ActionBinder
                val actions = second as List<*>
                // Focus is released from the tracked input before the clicked view takes it, then
                // the actions run under the "click" label.
                FocusUtils.releaseFocus(v, ctx.divView.inputFocusTracker)
                v.requestFocus()
                binder.handleActions(ctx, anchor, actions, "click")
            }
        }
    }
}
