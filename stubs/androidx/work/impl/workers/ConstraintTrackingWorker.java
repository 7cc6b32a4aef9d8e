// Stand-in for WorkManager's ConstraintTrackingWorker with the minified fields the SDK fragments read (androidx.work
// is left out of the build, see pom.xml): c worker parameters, d lock, e constraints unmet, f result, g delegate.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import futures.BaseFuture;

import java.util.concurrent.Executor;

public abstract class ConstraintTrackingWorker extends ListenableWorker {
    public final Object c;
    public final Object d = new Object();
    public volatile boolean e;
    public final BaseFuture f = new BaseFuture();
    public ListenableWorker g;

    public ConstraintTrackingWorker(Context context, Data inputData, Executor backgroundExecutor, Object parameters) {
        super(context, inputData, backgroundExecutor);
        this.c = parameters;
    }
}
