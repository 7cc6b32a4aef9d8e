/*
 * Routes a click by caseId to target: it notifies an item adapter's listener, passes "negative" to
 * h.n before dismissing a DialogFragment, or calls Z on StartLikeProActivity.
 */
package listeners

import android.view.View
import androidx.fragment.app.DialogFragment
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity

class MultiClickListener(
    val target: Any?,
    val caseId: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(caseId) {
            0 -> {
                val adapter = target as ItemAdapter
                adapter.listener.onActionClick()
            }
            1 -> {
                val dialog: DialogFragment = target as com.zipoapps.premiumhelper.ui.rate.e_2
                com.zipoapps.premiumhelper.d_2.a_2.a().h.n("negative")
                // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws
                // after the host's state is saved.
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                val activity = target as StartLikeProActivity
                activity.Z()
            }
        }
    }
}
