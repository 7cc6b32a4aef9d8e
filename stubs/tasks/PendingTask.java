// Stand-in for a pending task of the SDK internals (obfuscated, not served): execute runs its body.
package tasks;

public class PendingTask {
    private final Runnable body;

    public PendingTask(Runnable body) {
        this.body = body;
    }

    public static void execute(PendingTask task) {
        task.body.run();
    }
}
