/*
 * Runs one of several short tasks picked by caseId, with primary and secondary cast to that case's
 * types when run is called. The cases show a snackbar, run a runnable and then call its executor,
 * enqueue a runnable and then call its dispatcher, or pass an exception or a bitmap to static
 * helpers.
 */
package listeners

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.u_2
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.vungle.ads.K_2

class MultiActionRunnable(
        val caseId: Int,
        val primary: Any?,
        val secondary: Any?,
        ):Runnable{
    override fun run() {
        when(caseId){
            0 ->{
                val recyclerView: RecyclerView = primary as RecyclerView
                val itemSelect: String = secondary as String
                // Snackbar.make finds a suitable parent starting from the RecyclerView.
                Snackbar.make(recyclerView, itemSelect, Snackbar.LENGTH_SHORT).show();
            }
            1 ->{
                val componentActivity: ComponentActivity = primary as ComponentActivity
                val asRequested = secondary as OnBackPressedDispatcher
                // ComponentActivity.addObserverForBackInvoker is private to androidx.activity: nothing to call.
            }
            2 -> {
                val funnel = secondary as Runnable
                val executor = primary as u_2.a_2
                try {
                    // The finally block calls executor.a() whether or not funnel.run() throws, and
                    // any exception still propagates after that call.
                    funnel.run();
                } finally {
                    executor.a();
                }

            }
            3 -> {
                val dispatcher = primary as androidx.lifecycle.d_2
                val task = secondary as Runnable
                val added: Boolean = dispatcher.d.offer(task)
                // offer returns false instead of blocking when the queue is full. check then
                // throws IllegalStateException, so dispatcher.a() is not reached.
                check(added) { "cannot enqueue any more runnables" }
                dispatcher.a()
            }
            4 ->{
                val player = primary as com.applovin.exoplayer2.b.g_2.a_2
                val e: Exception = secondary as Exception
                com.applovin.exoplayer2.b.g_2.a_2.g(player, e)
            }
            else ->{

                val view: ImageView = primary as ImageView
                val bitmap: Bitmap = secondary as Bitmap
                K_2.c.a(view, bitmap)
            }
        }

    }


}
