/*
 * Routes a click by action code: 0 reports a toolbar call-to-action for an AddDiaryActivity
 * receiver, 1 passes the clicked view to IntegrationInspectorActivity.d, and any other code calls
 * dismissAllowingStateLoss on the receiver.
 */
package com.cc.diary.diarywithlock.activities

import utils.AnalyticsHelper
import android.view.View
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity

class ActionClickListener(val receiver: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The receiver is cast inside each branch, so a receiver of the wrong type fails only when
        // clicked.
        when (action) {
            0 -> run {
                AnalyticsHelper.handleCta(receiver as AddDiaryActivity, "Toolbar cta")
            }
            1 -> run {
                IntegrationInspectorActivity.d(receiver as IntegrationInspectorActivity, v)
            }
            else -> run {
                (receiver as com.zipoapps.premiumhelper.ui.rate.e_2).dismissAllowingStateLoss()
            }
        }
    }
}
