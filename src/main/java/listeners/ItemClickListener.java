/*
 * Click handler for a diary row. It stores the tapped entry in AppState.currentDiaryStore, then
 * starts ViewDiaryActivity from the adapter's activity with the entry's view blocks, images and
 * audio as extras.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.diary.adapters.DiaryListAdapter;

import com.cc.diary.diarywithlock.activities.ViewDiaryActivity;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import common.AppState;

import java.util.ArrayList;

/** A row of a diary list (kind 1): opens the entry in ViewDiaryActivity. */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final DiaryListAdapter adapter;
    public final DiaryModelClass diary;

    public ItemClickListener(int kind, DiaryListAdapter adapter, DiaryModelClass diary) {
        this.kind = kind;
        this.adapter = adapter;
        this.diary = diary;
    }

    @Override
    public void onClick(View view) {
        // Set before the intent is built and sent, so the shared field already holds this entry
        // when the activity is started.
        AppState.currentDiaryStore = diary;
        Intent intent = new Intent(adapter.activity, ViewDiaryActivity.class);
        // ViewDiaryActivity reads the entry's blocks from these extras.
        intent.putParcelableArrayListExtra("ARRAYLIST_View", diary.viewsDetail != null ? diary.viewsDetail : new ArrayList<>());
        // A null list is swapped for an empty one, so each of the three extras is always present,
        // even if empty.
        intent.putParcelableArrayListExtra("ARRAYLIST_images", diary.imageList != null ? diary.imageList : new ArrayList<>());
        intent.putParcelableArrayListExtra("ARRAYLIST_audio", diary.audioList != null ? diary.audioList : new ArrayList<>());
        adapter.activity.startActivity(intent);
    }
}
