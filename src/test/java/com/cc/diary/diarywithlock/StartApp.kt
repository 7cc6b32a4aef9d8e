package com.cc.diary.diarywithlock

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cc.diary.diarywithlock.activities.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app under Robolectric as Android would (the MAIN/LAUNCHER intent), twice in one
 * process: the first start shows the name screen, where it types a name and taps done; the second
 * start shows the dashboard. For each screen it prints the visible texts and writes a PNG to
 * target/start-*.png. Not a test (Surefire's default includes skip the name); run it with
 * `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val nameScreen = startFromLauncher("start-1-first-run")
        nameScreen.findViewById<EditText>(2131362645).setText("Ann")
        nameScreen.findViewById<View>(2131362648).performClick()
        startFromLauncher("start-2-next-run")
    }

    /** The launcher and the activity it opens; prints that screen and writes its PNG. */
    private fun startFromLauncher(name: String): Activity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        val screen = Robolectric.buildActivity(type, next).setup().get()
        // The dashboard fills its tab when the diary list arrives from Room (a background query).
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen !is FragmentActivity || screen.supportFragmentManager.fragments.isNotEmpty()) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.window.decorView
        println("== $name: ${type.simpleName}")
        texts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/$name.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${png.absolutePath}")
        return screen
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf("[input] " + (view.text.ifEmpty { view.hint ?: "" }))
        view is TextView -> if (view.text.isNullOrBlank()) emptyList() else listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
