// Stand-in for FishBun's picker screen (com.sangcomz.fishbun.ui.picker.PickerActivity): FishBun is
// not served by Maven Central. The app only names it in a snackbar runnable that nothing posts, which
// uses no member beyond Activity's own getString.
package com.sangcomz.fishbun.ui.picker;

import androidx.appcompat.app.AppCompatActivity;

public class PickerActivity extends AppCompatActivity {
}
