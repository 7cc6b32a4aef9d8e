// Stand-in for com.google.android.material.textfield.i_2, the shrunk dropdown end-icon delegate of
// Material's TextInputLayout: the real Material jar has no class of this name (its internals are
// package-private). The app names it only in touch/click branches it never takes.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class i_2 {

    /** The dropdown text field. */
    public AutoCompleteTextView h;
    /** Whether the dropdown is shown. */
    public boolean m;
    /** Time of the last dropdown toggle, ms. */
    public long o;

    /** Would toggle the dropdown. */
    public void u() {
    }

    /** Would turn the end icon to match the dropdown state. */
    public void t(boolean showing) {
    }
}
