package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.cardview.widget.CardView;

import com.cc.diary.diarywithlock.activities.DrawPatternPinActivity;
import com.cc.diary.diarywithlock.activities.FingerprintAuthCallback;
import com.cc.diary.diarywithlock.activities.SecurityQuestionActivity;
import com.google.gson.Gson;
import com.reginald.patternlockview.PatternLockView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import common.AppState;
import compat.ColorCompat;
import helpers.MessageHelper;

/**
 * Kind 4: a pattern drawn on DrawPatternPinActivity, handled like a PIN (app.installation.TaskRunnable
 * case 6): verify it against the stored pattern, or take it as the first entry of a new pattern,
 * or as its confirmation, which stores the lock. Kind 5: result of the lock screen opened by
 * SecurityQuestionActivity.
 */
public final class PatternLockCallback implements PatternLockView.CallBack, ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public PatternLockCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Unlocked: the screen counts as in the foreground, so its onResume does not lock again.
        if (kind == 5 && result.getResultCode() == Activity.RESULT_OK) {
            ((SecurityQuestionActivity) target).inForeground = true;
        }
    }

    @Override
    public int onFinish(PatternLockView.Password password) {
        DrawPatternPinActivity activity = (DrawPatternPinActivity) target;
        List<Integer> entered = new ArrayList<>(password.list);
        clearNodeCards(activity);
        if (DrawPatternPinActivity.isVerifying) {
            if (activity.patternList == null || !DrawPatternPinActivity.listsEqual(entered, activity.patternList)) {
                MessageHelper.showMessage(activity, 2131952315, DrawPatternPinActivity.binding.setupPrompt);
                return PatternLockView.CODE_PASSWORD_ERROR;
            }
            // A lock change goes on with a new pattern, whose first entry must not meet the old one.
            activity.patternList = new ArrayList<>();
            FingerprintAuthCallback.onVerified(activity);
            return PatternLockView.CODE_PASSWORD_CORRECT;
        }
        if (DrawPatternPinActivity.isFirstEntry) {
            // The first entry becomes the pattern that the second one must repeat.
            activity.patternList = entered;
            DrawPatternPinActivity.isFirstEntry = false;
            MessageHelper.showMessage(activity, activity.isDiaryLocked ? 2131951833 : 2131951834, DrawPatternPinActivity.binding.setupPrompt);
            return PatternLockView.CODE_PASSWORD_CORRECT;
        }
        if (!DrawPatternPinActivity.listsEqual(entered, activity.patternList)) {
            MessageHelper.showMessage(activity, 2131952315, DrawPatternPinActivity.binding.setupPrompt);
            return PatternLockView.CODE_PASSWORD_ERROR;
        }
        // Keys as SecurityQuestionActivity reads them back to show a forgotten pattern.
        activity.prefs.putBoolean("diary_lock", true);
        activity.prefs.putString("pattern_lock_arrayy_list", new Gson().toJson(entered));
        activity.prefs.putString("lock_type", "pattern");
        activity.prefs.putBoolean("user_enable", true);
        activity.prefs.putString("pattern_lock_image", patternImage(DrawPatternPinActivity.binding.patternLockView));
        AppState.screenMode = "set_security_question";
        activity.updateFingerprintSetting();
        activity.patternList = new ArrayList<>();
        activity.startActivity(new Intent(activity, SecurityQuestionActivity.class));
        activity.finish();
        return PatternLockView.CODE_PASSWORD_CORRECT;
    }

    /** The node cards light up as nodes are touched (NodeTouchCallback kind 3); each finished pattern clears them. */
    private static void clearNodeCards(DrawPatternPinActivity activity) {
        if (activity.nodeCards == null) {
            return;
        }
        for (CardView card : activity.nodeCards) {
            card.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
        }
    }

    /** The pattern as drawn on the view, a Base64 PNG; "" when the view has no size yet. */
    private static String patternImage(PatternLockView view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
    }
}
