/*
 * Closes the current screen on click. Kind 0 treats target as a ViewHost, empties the fragment
 * container and finishes. Any other kind dismisses target as an AlertDialog, resets the diary
 * editing flags in AppState and finishes AddDiaryActivity.
 */
package app.dispatch

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.cc.diary.diarywithlock.R
import com.cc.diary.diarywithlock.activities.AddDiaryActivity

import common.AppState

class FinishClickListener(val activity: Activity, val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            val host = target as ViewHost
            activity.findViewById<ViewGroup>(R.id.fragment).removeAllViews()
            host.isShowing = false
            activity.finish()
        } else {
            val diaryImageAdapter = AddDiaryActivity.pickedImageUris
            // This cast throws if a non-zero kind is used from any other activity.
            val diaryActivity = activity as AddDiaryActivity
            (target as androidx.appcompat.app.AlertDialog).dismiss()
            AppState.editMode = ""
            AppState.refreshDiaryList = true
            AppState.isEditingDiary = false
            diaryActivity.finish()
        }
    }
}
