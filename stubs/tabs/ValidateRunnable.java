// Stand-in for one of androidx.browser's private session Runnables (not public API): a relationship check result.
package tabs;

import android.net.Uri;
import android.os.Bundle;

/**
 * Passes the relation, origin, result and extras unchanged to the session's CustomTabsCallback
 * when run.
 */
public final class ValidateRunnable implements Runnable {
    private final SessionCallback session;
    private final int relation;
    private final Uri requestedOrigin;
    private final boolean result;
    private final Bundle extras;

    public ValidateRunnable(SessionCallback session, int relation, Uri requestedOrigin, boolean result, Bundle extras) {
        this.session = session;
        this.relation = relation;
        this.requestedOrigin = requestedOrigin;
        this.result = result;
        this.extras = extras;
    }

    @Override
    public void run() {
        session.callback.onRelationshipValidationResult(relation, requestedOrigin, result, extras);
    }
}
