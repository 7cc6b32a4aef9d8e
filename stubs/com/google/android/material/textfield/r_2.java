// Stand-in for Material's password-toggle end-icon delegate as minified in the app (absent from the served
// Material AAR): the edit text it toggles and q(), which refreshes the icon.
package com.google.android.material.textfield;

import android.widget.EditText;

public class r_2 {
    public EditText f;

    public void q() {
    }
}
