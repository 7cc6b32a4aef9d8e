/*
 * Routes a click to one of five unrelated actions chosen by the kind given at construction, and
 * casts target to the type that kind expects, so a mismatched pair fails with ClassCastException
 * on the first click. Kind 0 closes an ActionToolbar, 1 adds a recording attachment behind a
 * microphone permission check, 2 toggles password masking in an edit field, 3 handles the positive
 * choice of a rating dialog, and any other kind finishes a RelaunchPremiumActivity.
 */
package app.diary.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.diary.calendar.DeferredAction
import app.diary.calendar.RecordingOptionsFragment
import app.diary.utils.PermissionHelper
import com.cc.diary.diarywithlock.activities.AddDiaryActivity
import com.google.android.material.textfield.r_2
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import com.zipoapps.premiumhelper.util.A_2
import kotlinx.coroutines.launch

class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ActionToolbar).onClose()
            1 -> {
                val fragment = target as RecordingOptionsFragment
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore taps that come within a second of the previous one
                if (currentTimeMillis - fragment.lastClickTime >= 1000L) {
                    // The time is stored before the permission check, so a tap that opens the
                    // permission request also starts the one-second window; taps at 5000 ms and
                    // 5600 ms give only one action.
                    fragment.lastClickTime = currentTimeMillis
                    val requester = (fragment.activity as AddDiaryActivity).audioPermission
                    // The request path runs only when permission is missing, the fragment is
                    // attached and the device reports a microphone; in every other case, including
                    // a device with no microphone, the code falls through and selects recording.
                    if (!PermissionHelper.hasPermissions(fragment.context, arrayOf("android.permission.RECORD_AUDIO")) && fragment.isAdded) {
                        fragment.requireContext()
                        if (fragment.requireContext().packageManager.hasSystemFeature("android.hardware.microphone")) {
                            // Returning here leaves the choice of recording to DeferredAction kind
                            // 0.
                            PermissionHelper.requestPermissions(
                                fragment.context, requester, 2131952102, 2131952099, 2131951963,
                                DeferredAction(fragment, 0)
                            )
                            return
                        }
                    }
                    fragment.viewModel.attachmentSource.setValue("recording")
                }
            }
            2 -> {
                val delegate = target as r_2
                val editText = delegate.f
                if (editText != null) {
                    // The cursor end is read before the swap and put back after it; a value of -1,
                    // which means no selection, is skipped.
                    val selectionEnd = editText.selectionEnd
                    // Toggle between hidden and visible password text
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            3 -> {
                val dialog = target as RateBarDialog
                val activity = dialog.requireActivity()
                val arguments = dialog.arguments
                // Missing arguments count as false.
                val rateSource = arguments?.getBoolean("rate_source", false) ?: false
                // The coroutine runs in the activity's scope, so it keeps running after the dialog
                // is dismissed below and ends only with the activity.
                activity.lifecycleScope.launch(block = A_2(rateSource, activity, null))
                com.zipoapps.premiumhelper.d_2.a_2.a().h.n("positive")
                dialog.b(5, "rate")
                val premiumHelper = com.zipoapps.premiumhelper.d_2.a_2.a()
                premiumHelper.j.q("Rate_us_positive")
                dialog.d = true
                // dismissAllowingStateLoss lets the dialog close even after the activity state has
                // been saved.
                dialog.dismissAllowingStateLoss()
            }
            else -> (target as RelaunchPremiumActivity).finish()
        }
    }
}
