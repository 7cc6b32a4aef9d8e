// Stand-in for com.zipoapps.premiumhelper.ui.rate.e_2, PremiumHelper's rate dialog: the SDK is not
// served by any public registry. The app only dismisses it in click branches it never takes.
package com.zipoapps.premiumhelper.ui.rate;

import androidx.fragment.app.DialogFragment;

public class e_2 extends DialogFragment {
}
