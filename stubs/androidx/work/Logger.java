// Stand-in for WorkManager's Logger (androidx.work is left out of the build, see pom.xml): a = debug, b = error
// with a throwable, c = error, to logcat.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void b(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public void c(String tag, String message) {
        Log.e(tag, message);
    }
}
