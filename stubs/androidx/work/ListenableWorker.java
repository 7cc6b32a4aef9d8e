// Stand-in for WorkManager's ListenableWorker (androidx.work is left out of the build: the SDK fragments call
// obfuscated members of its classes, which the real jar does not have). Only the members they use.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class ListenableWorker {
    private final Context applicationContext;
    private final Data inputData;
    private final Executor backgroundExecutor;
    private final UUID id = UUID.randomUUID();

    protected ListenableWorker(Context applicationContext, Data inputData, Executor backgroundExecutor) {
        this.applicationContext = applicationContext;
        this.inputData = inputData;
        this.backgroundExecutor = backgroundExecutor;
    }

    public final Context getApplicationContext() {
        return applicationContext;
    }

    public final Data getInputData() {
        return inputData;
    }

    public final UUID getId() {
        return id;
    }

    public final Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public WorkerFactory getWorkerFactory() {
        return new WorkerFactory();
    }

    public abstract ListenableFuture<?> startWork();

    public abstract static class Result {
        public static final class Failure extends Result {
        }

        public static final class Retry extends Result {
        }
    }
}
