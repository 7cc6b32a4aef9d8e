// Stand-in for an SDK overlay's fade-out end listener (PremiumHelper internals, obfuscated, not served): kind 0
// hides the faded view.
package app.dispatch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class FadeOutEndListener(private val view: View, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) {
            view.visibility = View.GONE
        }
    }
}
