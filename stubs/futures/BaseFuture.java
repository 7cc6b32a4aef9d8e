// Stand-in for WorkManager's SettableFuture / AbstractFuture (androidx.work is left out of the build, see pom.xml):
// the value, set once, or a Cancellation.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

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

    public boolean k(ListenableFuture<?> future) {
        return set(future);
    }
}
