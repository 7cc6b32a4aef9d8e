// Stand-in for androidx.browser's private session binder (CustomTabsClient's anonymous ICustomTabsCallback.Stub,
// not public API): the app's own Stub with the handler and the androidx.browser callback it forwards to.
package tabs;

import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsCallback;

public class SessionCallback extends customtabs.ICustomTabsCallback.Stub {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CustomTabsCallback callback;

    public SessionCallback(CustomTabsCallback callback) {
        this.callback = callback;
    }
}
