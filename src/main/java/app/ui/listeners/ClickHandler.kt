package app.ui.listeners

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import common.AppState
import com.cc.diary.diarywithlock.activities.NameScreenActivity
import com.sangcomz.fishbun.ui.album.ui.AlbumActivity
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity

/**
 * kind selects which activity type is expected; a mismatched activity throws ClassCastException
 * only when clicked.
 */
class ClickHandler(val activity: AppCompatActivity, val kind : Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (activity as AlbumActivity).a0().a()
            1 -> {
                val nameScreen = activity as NameScreenActivity
                // The menu_diary screen is queued only when pendingLockAction is "1" in any case;
                // clearing the flag stops a later click from queuing it again.
                if (AppState.pendingLockAction.equals("1", ignoreCase = true)) {
                    AppState.currentScreen = "menu_diary"
                    AppState.pendingLockAction = ""
                    AppState.returnToMenu = true
                }
                nameScreen.finish()
            }
            else -> (activity as StartLikeProActivity).Z()
        }
    }

}
