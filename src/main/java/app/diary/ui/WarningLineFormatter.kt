/*
 * Turns a warning into one tooltip line, " - text", with no reason part.
 */
package app.diary.ui

import app.diary.text.ThrowableFormatter

object WarningLineFormatter : (Throwable) -> CharSequence {
    override fun invoke(err: Throwable): CharSequence = " - ${ThrowableFormatter.format(err)}"
}
