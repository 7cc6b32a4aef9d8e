// Stand-in for one of androidx.browser's private session Runnables (not public API): a navigation event.
package tabs;

import android.os.Bundle;

public final class NavigationEventRunnable implements Runnable {
    private final SessionCallback session;
    private final int navigationEvent;
    private final Bundle extras;

    public NavigationEventRunnable(SessionCallback session, int navigationEvent, Bundle extras) {
        this.session = session;
        this.navigationEvent = navigationEvent;
        this.extras = extras;
    }

    @Override
    public void run() {
        session.callback.onNavigationEvent(navigationEvent, extras);
    }
}
