// Stand-in for an interpolator of the SDK internals (obfuscated, not served): Material's fast-out-slow-in curve.
package animation

import android.animation.TimeInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class SlideInterpolator : TimeInterpolator by FastOutSlowInInterpolator()
