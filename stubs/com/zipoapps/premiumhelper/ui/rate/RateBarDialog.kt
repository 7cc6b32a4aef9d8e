// Stand-in for PremiumHelper's rate-us dialog (PremiumHelper SDK, not served): b() records a rating (nowhere, the
// app has no rating backend), d tells that the user went on to rate.
package com.zipoapps.premiumhelper.ui.rate

import androidx.fragment.app.DialogFragment

class RateBarDialog : DialogFragment() {
    @JvmField
    var d = false

    fun b(rating: Int, source: String) {
    }
}
