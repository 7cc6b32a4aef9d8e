/*
 * Shows a short snackbar on the RecyclerView with the picker's item_select string, formatted with
 * position.
 */
package listeners

import androidx.recyclerview.widget.RecyclerView
import com.cc.diary.diarywithlock.R
import com.google.android.material.snackbar.Snackbar
import com.sangcomz.fishbun.ui.picker.PickerActivity

class SnackbarRunnable(
    val recyclerView: RecyclerView,
    val pickerActivity: PickerActivity,
    val position: Int
) : Runnable {
    override fun run() {
        Snackbar.make(recyclerView, pickerActivity.getString(R.string.item_select, position), Snackbar.LENGTH_SHORT).show();
    }
}
