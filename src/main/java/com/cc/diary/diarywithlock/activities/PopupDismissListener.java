package com.cc.diary.diarywithlock.activities;

import android.widget.PopupWindow;

/**
 * Has no fields, so one instance can serve any number of popups.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public final void onDismiss() {
        // Only reads the shared image list; nothing else happens on dismiss.
    }
}
