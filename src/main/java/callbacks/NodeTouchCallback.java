package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.activities.AddDiaryActivity;
import com.cc.diary.diarywithlock.activities.Canvace_DrawingActivity;
import com.cc.diary.diarywithlock.activities.DrawPatternPinActivity;
import com.reginald.patternlockview.PatternLockView;

import java.util.ArrayList;

import compat.ColorCompat;

/**
 * Kind 1: speech-to-text result on the editor, inserted at the
 * cursor of the field in use. Kind 2: result of the lock screen opened by the drawing screen.
 * Kind 3: a node touched on the pattern lock lights its card.
 */
public final class NodeTouchCallback implements ActivityResultCallback<ActivityResult>, PatternLockView.OnNodeTouchListener {
    public final Object target;
    public final int kind;

    public NodeTouchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        boolean ok = result.getResultCode() == Activity.RESULT_OK;
        if (kind == 2) {
            // Unlocked: the drawing screen's next onResume does not ask again.
            if (ok) {
                ((Canvace_DrawingActivity) target).resumed = true;
            }
            return;
        }
        AddDiaryActivity activity = (AddDiaryActivity) target;
        // Coming back from the speech screen is no reason to ask for the lock.
        activity.needsRefresh = true;
        Intent data = result.getData();
        if (!ok || data == null) {
            return;
        }
        ArrayList<String> texts = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (texts == null || texts.isEmpty()) {
            return;
        }
        EditText field = focusedField(activity);
        if (field == null) {
            return;
        }
        field.getText().insert(Math.max(field.getSelectionStart(), 0), texts.get(0));
        activity.contentChanged = true;
    }

    /** The field in use: 1111 title, 2222 notes, else the text of block childIndex (as DiaryInputObserver). */
    private static EditText focusedField(AddDiaryActivity activity) {
        if (activity.childIndex == 1111) {
            return activity.binding.headingEdit;
        }
        if (activity.childIndex == 2222) {
            return activity.binding.notesEdit;
        }
        View block = activity.binding.contentContainer.getChildAt(activity.childIndex);
        return block == null ? null : block.findViewById(R.id.addDiart_edittext_descrptn);
    }

    @Override
    public void onNodeTouched(int nodeId) {
        DrawPatternPinActivity activity = (DrawPatternPinActivity) target;
        if (nodeId >= 0 && nodeId < activity.nodeCards.length) {
            activity.nodeCards[nodeId].setCardBackgroundColor(ColorCompat.getColor(activity, 2131100673));
        }
    }
}
