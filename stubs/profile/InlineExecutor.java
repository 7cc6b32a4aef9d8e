// Stand-in for an inline executor of the SDK internals (obfuscated, not served): runs each task at once.
package profile;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
