/*
 * Wraps another drawable and draws it scaled by one factor on both axes, scaling its intrinsic
 * size the same way. Alpha, color filter and opacity pass straight to the child, and the
 * Animatable calls are forwarded only when the child is Animatable.
 */
package app.ui.drawable

import kotlin.math.roundToInt
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

internal class ScaledDrawable(private val child: Drawable, private val scaleX: Float) : Drawable(), Animatable {
    private val scaleY: Float = scaleX

    override fun draw(canvas: Canvas) {
        // Restoring in finally keeps the scale from leaking into later drawing on this canvas,
        // even if the child throws.
        val saveCount = canvas.save()
        try {
            canvas.scale(scaleX, scaleY)
            child.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun getIntrinsicWidth(): Int {
        // -1 means the child has no intrinsic size and is passed through unchanged; otherwise, for
        // example, 24 × 1.5 rounds to 36.
        return if (child.intrinsicWidth == -1) -1 else (child.intrinsicWidth * scaleX).roundToInt()
    }

    override fun getIntrinsicHeight(): Int {
        return if (child.intrinsicHeight == -1) -1 else (child.intrinsicHeight * scaleY).roundToInt()
    }

    override fun getOpacity(): Int {
        return child.opacity
    }

    override fun setAlpha(alpha: Int) {
        child.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        child.colorFilter = colorFilter
    }

    override fun isRunning(): Boolean {
        return child is Animatable && child.isRunning
    }

    override fun start() {
        if (child is Animatable) {
            child.start()
        }
    }

    override fun stop() {
        if (child is Animatable) {
            child.stop()
        }
    }
}
