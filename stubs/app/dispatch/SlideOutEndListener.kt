// Stand-in for an SDK overlay's slide-out end listener (PremiumHelper internals, obfuscated, not served): hides the
// sliding view and, when asked, closes the activity.
package app.dispatch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import android.view.ViewGroup

class SlideOutEndListener(
    private val activity: Activity,
    private val slidingView: ViewGroup,
    private val owner: ViewHost,
    private val finishActivity: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        slidingView.visibility = View.GONE
        owner.isShowing = false
        if (finishActivity) {
            activity.finish()
        }
    }
}
