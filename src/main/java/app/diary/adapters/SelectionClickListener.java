/*
 * Handles a tap on a background row. It sends the item's id and name to the adapter's view model,
 * sets two AppState flags and moves selectedPosition. The clickable flag belongs to each listener
 * instance.
 */
package app.diary.adapters;

import android.os.Handler;
import android.view.View;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import common.AppState;
import data.BackgroundItem;
import common.ThemeChangeEvent;

public final class SelectionClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final BackgroundItem item;
    public final BackgroundAdapter.BackgroundViewHolder holder;
    public boolean clickable;

    public final Handler handler;

    @Override
    public void onClick(View view) {


        // Only one tap is handled until the delayed task has run
        if (this.clickable) {
            this.clickable = false;
            this.handler.postDelayed(new DispatchRunnable(this, 0), 700L);
            AppState.backgroundChanged = true;
            AppState.diaryEdited = true;


            (adapter.callback).pageBackgroundEvent.setValue(new ThemeChangeEvent(item.id, item.name));
            // The old position is saved before it is overwritten so both rows rebind; tapping the
            // already selected row notifies the same position twice.
            int previousPosition = adapter.selectedPosition;
            adapter.selectedPosition = holder.getAdapterPosition();
            adapter.notifyItemChanged(previousPosition);
            adapter.notifyItemChanged(adapter.selectedPosition);

        }

    }

    public SelectionClickListener(BackgroundAdapter adapter, BackgroundItem item, BackgroundAdapter.BackgroundViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;

        this.clickable = true;
        // Handler() binds to the Looper of the creating thread, which is the thread running
        // onBindViewHolder.
        this.handler = new Handler();
    }

}
