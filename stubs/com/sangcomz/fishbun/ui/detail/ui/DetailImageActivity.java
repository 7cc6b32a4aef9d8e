// Stand-in for FishBun's photo detail screen (com.sangcomz.fishbun.ui.detail.ui.DetailImageActivity):
// FishBun is not served by Maven Central. The app only names it in click branches it never takes
// (the album stand-in opens no detail screen), so this holds just the members those branches use.
package com.sangcomz.fishbun.ui.detail.ui;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

public class DetailImageActivity extends AppCompatActivity {

    /** The photo pager (none here). */
    public ViewPager2 g;
    public final Presenter presenter = new Presenter();

    /** Leaves the detail screen. */
    public void e() {
        finish();
    }

    /** The screen's state holder: the selection controller and the view it reports to. */
    public static final class Presenter {
        public Object state;
        public Object target;

        public void updateDetailPosition(Uri uri) {
        }
    }
}
