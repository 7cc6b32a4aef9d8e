/*
 * Handles a click in one of two ways chosen by type: 0 publishes the color text through the
 * ColorAdapter2 callback, records the clicked holder's adapter position and redraws every row; any
 * other value launches a coroutine on the ContactSupportActivity lifecycle scope, passing text and
 * owner2 as a String.
 */
package app.diary.adapters

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zipoapps.premiumhelper.ui.support.ContactSupportActivity
import kotlinx.coroutines.launch

class ClickListener(val owner: Any, val text: String, val owner2: Any, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> {

                (owner as ColorAdapter2).callback.textColorEvent.value = text
                owner.selectedPosition = (owner2 as ColorAdapter2.ColorViewHolder).adapterPosition
                owner.notifyDataSetChanged()
            }
            else -> {
                val contactSupportActivity = owner as ContactSupportActivity

                contactSupportActivity.lifecycleScope.launch(
                    block = ContactSupportActivity.c(
                        contactSupportActivity,
                        text,
                        owner2 as String,
                        null
                    )
                )

            }

        }
    }

}
