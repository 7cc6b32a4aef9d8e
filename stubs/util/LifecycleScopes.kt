// Stand-in for the obfuscated kotlin.math roundToInt(Float) call of the SDK internals.
package util

import kotlin.math.roundToInt

object LifecycleScopes {
    fun roundToInt(value: Float): Int = value.roundToInt()
}
