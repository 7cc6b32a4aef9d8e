// Stand-in for an obfuscated Material time-picker internal (minified name, absent from the served Material AAR).
package com.google.android.material.timepicker;

public class c_2 {
    public void h() {
    }
}
