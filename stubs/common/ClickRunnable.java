// Stand-in for an obfuscated multi-kind Runnable of the SDK internals (not served); kind 2 is androidx.browser's
// private "message channel ready" session Runnable.
package common;

import android.os.Bundle;

import tabs.SessionCallback;

public final class ClickRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final Bundle extras;

    public ClickRunnable(int kind, Object target, Bundle extras) {
        this.kind = kind;
        this.target = target;
        this.extras = extras;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((SessionCallback) target).callback.onMessageChannelReady(extras);
        }
    }
}
