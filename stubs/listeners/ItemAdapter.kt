// Stand-in for an SDK list adapter (obfuscated, not served): its listener and its view holder type.
package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter(val listener: Listener) {
    interface Listener {
        fun onItemClick(position: Int)
        fun onItemSelect(position: Int)
        fun onActionClick()
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
