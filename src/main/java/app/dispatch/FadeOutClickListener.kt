/*
 * Animates a panel away on click: one view group fades out while a second slides down, and the
 * owner's isShowing flag is cleared at once rather than when the animations end.
 */
package app.dispatch

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class FadeOutClickListener(val fadingView: ViewGroup, val owner: ViewHost, val slidingView: ViewGroup, val activity: Activity, val flag: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        fadingView.animate()
            .alpha(0f)
            .setDuration(500L)
            .setListener(FadeOutEndListener(fadingView, 0))
            .start()
        owner.isShowing = false
        // This starts 200 ms after the fade, so the two 500 ms animations overlap. It slides by
        // the fading view's height at click time.
        slidingView.animate()
            .translationY(fadingView.getHeight().toFloat())
            .setStartDelay(200L)
            .setDuration(500L)
            .setInterpolator(FastOutSlowInInterpolator())
            .setListener(SlideOutEndListener(activity, slidingView, owner, flag))
            .start()
    }
}
