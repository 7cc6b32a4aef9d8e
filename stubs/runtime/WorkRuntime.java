// Stand-in for WorkManagerImpl (androidx.work is left out of the build, see pom.xml): WorkManager is never set up in
// this app, so getInstance fails as WorkManager does when it is not initialized.
package runtime;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

public class WorkRuntime {
    public WorkDatabase database;
    public Object trackers;

    public static WorkRuntime getInstance(Context context) {
        throw new IllegalStateException("WorkManager is not initialized in this app");
    }
}
