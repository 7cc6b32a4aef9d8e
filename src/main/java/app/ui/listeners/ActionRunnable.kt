/*
 * Runs one of two deferred actions chosen by kind. Kind 0 shows a short Snackbar on the payload
 * RecyclerView, using a string from the AlbumActivity host formatted with count. Any other kind
 * passes payload, host and count to g_2.a_2.c.
 */
package app.ui.listeners

import androidx.recyclerview.widget.RecyclerView
import com.applovin.exoplayer2.d.g_2
import com.google.android.material.snackbar.Snackbar
import com.sangcomz.fishbun.ui.album.ui.AlbumActivity

class ActionRunnable(val count : Int,
                     val payload : Any,
                     val host : Any,
                     val kind: Int): Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 needs payload to be a RecyclerView and host an AlbumActivity, or these casts
            // throw.
            0 -> Snackbar.make(
                payload as RecyclerView,
                (host as AlbumActivity).getString(2131951998, count),
                Snackbar.LENGTH_SHORT
            ).show()
            else -> {
                val helper = host as g_2
                g_2.a_2.c(
                    payload as g_2.a_2,
                    helper,
                    count
                )
            }
        }
    }
}
