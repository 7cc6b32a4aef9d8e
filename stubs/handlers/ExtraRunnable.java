// Stand-in for one of androidx.browser's private session Runnables (not public API): a posted message.
package handlers;

import android.os.Bundle;

import tabs.SessionCallback;

public final class ExtraRunnable implements Runnable {
    private final SessionCallback session;
    private final String message;
    private final Bundle extras;

    public ExtraRunnable(SessionCallback session, String message, Bundle extras) {
        this.session = session;
        this.message = message;
        this.extras = extras;
    }

    @Override
    public void run() {
        session.callback.onPostMessage(message, extras);
    }
}
