/*
 * Click handler that clears the shared AppState edit mode, then starts AddDiaryActivity from the
 * dashboard activity it holds.
 */
package fragments;

import android.content.Intent;
import android.view.View;

import com.cc.diary.diarywithlock.activities.AddDiaryActivity;
import com.cc.diary.diarywithlock.activities.DashBoardScreenActivity;

import common.AppState;

/** The dashboard's add button (kind 1): opens the editor for a new entry. */
public final class ScreenClickListener implements View.OnClickListener {
    public final DashBoardScreenActivity activity;
    public final int kind;

    public ScreenClickListener(DashBoardScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The edit mode is reset on every click, before the editor is started; kind is stored but
        // never read here.
        AppState.editMode = "";
        activity.startActivity(new Intent(activity, AddDiaryActivity.class));
    }
}
