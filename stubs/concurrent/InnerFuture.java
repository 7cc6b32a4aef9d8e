// Stand-in for the future of a delegated WorkManager worker (androidx.work is left out of the build, see pom.xml).
package concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public interface InnerFuture extends ListenableFuture<Object> {
}
