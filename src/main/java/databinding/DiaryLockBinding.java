/*
 * Holds the lock settings screen's views so the activity works with them as fields. The
 * constructor assigns each argument unchanged, with no lookup or null check.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Views of activity_diary_lock (DiaryLockActivity): back and menu buttons, the fingerprint switch,
 * the change-lock and security-question rows with their arrows and labels.
 */
public final class DiaryLockBinding {
    public final RelativeLayout root;
    public final ImageView backBtn;
    public final LinearLayout menuBtn;
    /**
     * SwitchCompat is appcompat's switch widget, so its on/off state is read and set through the
     * CompoundButton isChecked and setChecked methods.
     */
    public final SwitchCompat switchFingerprint;
    public final ImageView pinArrow;
    public final ImageView diaryLockImg;
    public final RelativeLayout changePin;
    public final ImageView questionArrow;
    public final RelativeLayout securityQuestion;
    public final TextView userPin;
    public final TextView appLock;
    public final TextView securityQuestionText;

    /**
     * Each settings row comes as a container plus an arrow image, but their order differs:
     * pinArrow precedes changePin, and questionArrow precedes securityQuestion. The caller must
     * keep this order; the three trailing TextViews also share a type and are unchecked.
     */
    public DiaryLockBinding(RelativeLayout root, ImageView backBtn, LinearLayout menuBtn, SwitchCompat switchFingerprint,
                            ImageView pinArrow, ImageView diaryLockImg, RelativeLayout changePin, ImageView questionArrow,
                            RelativeLayout securityQuestion, TextView userPin, TextView appLock, TextView securityQuestionText) {
        this.root = root;
        this.backBtn = backBtn;
        this.menuBtn = menuBtn;
        this.switchFingerprint = switchFingerprint;
        this.pinArrow = pinArrow;
        this.diaryLockImg = diaryLockImg;
        this.changePin = changePin;
        this.questionArrow = questionArrow;
        this.securityQuestion = securityQuestion;
        this.userPin = userPin;
        this.appLock = appLock;
        this.securityQuestionText = securityQuestionText;
    }
}
