// Stand-in for FirebaseApp as the SDK's installation code reads it (SDK internals, obfuscated): the app context.
package platform;

import android.content.Context;

public class AppHandle {
    public final Context applicationContext;

    public AppHandle(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void checkNotDeleted() {
    }
}
