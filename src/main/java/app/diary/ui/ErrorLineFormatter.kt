/*
 * Turns a throwable into one tooltip line and puts a DetailedException's reason before the
 * formatted text, as in " - reason: text".
 */
package app.diary.ui

import app.diary.errors.DetailedException
import app.diary.text.ThrowableFormatter

object ErrorLineFormatter : (Throwable) -> CharSequence {
    override fun invoke(err: Throwable): CharSequence =
        if (err is DetailedException) " - ${err.reason}: ${ThrowableFormatter.format(err)}" else " - ${ThrowableFormatter.format(err)}"
}
