/*
 * Handles three click actions picked by caseId: reporting a selected list row to the adapter
 * listener, sharing an audio file from AddDiaryActivity through the system chooser, and turning
 * off fingerprint unlock on DiaryLockActivity. target and ut are cast to that case's types when
 * the click happens.
 */
package listeners

import android.content.Intent
import android.os.StrictMode
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.cc.diary.diarywithlock.R
import com.cc.diary.diarywithlock.activities.AddDiaryActivity
import com.cc.diary.diarywithlock.activities.DiaryLockActivity
import common.AppState
import compat.ColorCompat
import java.io.File

class ShareLockClickListener (
    val caseId: Int,
    val target: Any?,
    val ut: Any?
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(caseId) {
            0 -> {
                val adapter = target as ItemAdapter
                val holder: RecyclerView.ViewHolder = ut as ItemAdapter.ItemViewHolder
                // The holder's position is read at click time, so it reflects any moves made since
                // binding.
                adapter.listener.onItemSelect(
                    holder.adapterPosition
                )
            }
            1 -> {
                val addDiaryActivity = target as AddDiaryActivity
                // A refresh is marked as pending in both AppState and the activity before the
                // share chooser opens.
                AppState.refreshRequest = "1"
                addDiaryActivity.needsRefresh = true
                val builder = StrictMode.VmPolicy.Builder()
                StrictMode.setVmPolicy(builder.build())
                val strPath = ut as String
                // The path in ut becomes a content URI under the app's FileProvider authority.
                // getUriForFile throws IllegalArgumentException if the file lies outside the
                // provider's configured paths.
                val mURI = FileProvider.getUriForFile(
                    addDiaryActivity, "com.cc.diary.diarywithlock.provider",
                    File(strPath)
                )
                val mIntent = Intent(Intent.ACTION_SEND)
                mIntent.type = "audio/*"
                mIntent.putExtra(Intent.EXTRA_STREAM, mURI)
                // The read grant lets the receiving app open the content URI.
                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addDiaryActivity.startActivity(
                    Intent.createChooser(
                        mIntent, addDiaryActivity
                            .getString(R.string.add_audio)
                    )
                )
            }
            else -> {
                val lockActivity = target as DiaryLockActivity
                val dialog = ut as AlertDialog
                // After closing the dialog, the stored flag, the checked state and the thumb tint
                // are all set to the disabled state, so the preference and the switch agree.
                dialog.dismiss()
                lockActivity.prefs.putBoolean("finger_enable", false)
                lockActivity.binding.switchFingerprint.isChecked = false
                lockActivity.binding.switchFingerprint.thumbTintList =
                    ColorCompat.getColorStateList(lockActivity, 2131100677);
            }
        }

    }
}
