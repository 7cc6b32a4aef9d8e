/*
 * Runnable whose mode, fixed at construction, picks the behaviour: mode 0 returns at once and any
 * other mode calls m_2.d().
 */
package com.cc.diary.diarywithlock.activities;

import com.vungle.ads.m_2;

public final class AdInitRunnable implements Runnable {
    public final int mode;

    public AdInitRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                return;
            default:
                m_2.d();
                return;
        }
    }
}
