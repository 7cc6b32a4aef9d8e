/*
 * Runnable bound to an AddDiaryActivity whose mode picks the action: mode 0 puts the emoji tool
 * fragment in the bottom frame and shows the fragment container instead of the tools list; any
 * other mode starts a new thread running DispatchTask with code 5, the activity and a Handler.
 */
package com.cc.diary.diarywithlock.activities;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.cc.diary.diarywithlock.R;

import app.dispatch.DispatchTask;

public final class AddDiaryRunnable implements Runnable {
    public final int mode;
    public final AddDiaryActivity activity;

    public AddDiaryRunnable(AddDiaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Committing after onSaveInstanceState throws IllegalStateException, so the whole
                // swap, view toggling included, is skipped then.
                if (!activity.getSupportFragmentManager().isStateSaved()) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();

                    ft.replace(R.id.bottomFrag, activity.emojiTool);
                    ft.commit();

                    activity.binding.toolsRecycler.setVisibility(View.GONE);
                    activity.binding.fragmentContainer.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                // Created on the calling thread, so it binds to that thread's Looper; a thread
                // without a Looper makes this constructor throw.
                Handler handler = new Handler();
                new Thread(new DispatchTask(5, activity, handler)).start();
                return;
            }
        }
    }
}
