// Stand-in for a queued task of the SDK internals (obfuscated, not served): runQueued runs its body.
package tasks;

public class QueuedTask {
    private final Runnable body;

    public QueuedTask(Runnable body) {
        this.body = body;
    }

    public static void runQueued(QueuedTask task) {
        task.body.run();
    }
}
