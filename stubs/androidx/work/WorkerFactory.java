// Stand-in for WorkManager's WorkerFactory (androidx.work is left out of the build, see pom.xml): this app declares
// no workers, so there is none to create.
package androidx.work;

import android.content.Context;

public class WorkerFactory {
    public ListenableWorker a(Context context, String workerClassName, Object parameters) {
        return null;
    }
}
