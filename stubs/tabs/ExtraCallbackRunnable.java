// Stand-in for one of androidx.browser's private session Runnables (not public API): an extra callback.
package tabs;

import android.os.Bundle;

public final class ExtraCallbackRunnable implements Runnable {
    private final SessionCallback session;
    private final String callbackName;
    private final Bundle args;

    public ExtraCallbackRunnable(SessionCallback session, String callbackName, Bundle args) {
        this.session = session;
        this.callbackName = callbackName;
        this.args = args;
    }

    @Override
    public void run() {
        session.callback.extraCallback(callbackName, args);
    }
}
