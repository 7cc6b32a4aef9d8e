// Stand-in for WorkManager's SettableFuture / AbstractFuture (androidx.work is left out of the build, see pom.xml):
// the value, set once, or a Cancellation.
package futures;

import concurrent.InnerFuture;

public class BaseFuture {
    public static final class Cancellation {
    }

    public volatile Object value;

    public synchronized boolean set(Object result) {
        if (value != null) {
            return false;
        }
        value = result;
        return true;
    }

    public boolean i(Object result) {
        return set(result);
    }

    public boolean k(InnerFuture future) {
        return set(future);
    }
}
