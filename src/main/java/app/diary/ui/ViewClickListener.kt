package app.diary.ui

import android.view.View
import androidx.appcompat.app.f_2
import androidx.lifecycle.lifecycleScope
import app.diary.extensions.requestFocusFor
import app.diary.relaunch.StartPurchaseTask
import app.diary.select.SelectView
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.extensions.CalendarViewPager
import com.cc.diary.diarywithlock.activities.ViewDiaryActivity
import com.google.android.material.textfield.i_2
import com.sangcomz.fishbun.ui.detail.ui.DetailImageActivity
import com.vungle.ads.K_2
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import kotlinx.coroutines.launch

/**
 * kind picks both the action and the type target is cast to. Any kind above 7 falls to the
 * calendar branch.
 */
class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ActionToolbar).onSave()
            1 -> (target as DetailImageActivity).e()
            2 -> (target as f_2).dismiss()
            3 -> ViewDiaryActivity.showImageDialog(target as ViewDiaryActivity, view)
            4 -> (target as i_2).u()
            5 -> K_2.e(target as K_2, view)
            6 -> {
                val selectView = target as SelectView
                val focusTracker = selectView.focusTracker
                if (focusTracker != null) {
                    // Focus is requested only when a focus tracker exists.
                    requestFocusFor(selectView, focusTracker)
                }
                val popup = selectView.popup
                val listView = popup.listView
                // listView can be null; the popup is still shown, just without resetting its
                // scroll.
                if (listView != null) {
                    listView.setSelectionAfterHeaderView()
                }
                popup.show()
            }
            7 -> {
                val activity = target as RelaunchPremiumActivity
                val offer = activity.k
                // With no offer the click does nothing: no analytics event and no purchase.
                if (offer != null) {
                    val premiumHelper = activity.premiumHelper
                    val source = activity.source
                    // The event is logged with the source and SKU before the purchase coroutine
                    // starts.
                    premiumHelper.j.m(source, offer.getSku())
                    activity.lifecycleScope.launch(block = StartPurchaseTask(activity, null))
                }
            }
            else -> {
                // Steps the calendar pager to the previous page.
                val calendarView = target as CalendarView
                // Move the pager back by one month
                (calendarView.findViewById<CalendarViewPager>(2131362053)).currentItem =
                    (calendarView.findViewById<CalendarViewPager>(2131362053)).currentItem - 1
            }
        }
    }
}
