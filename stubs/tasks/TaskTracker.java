// Stand-in for a tracker of pending Play-services task sources of the SDK internals (obfuscated, not served).
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public class TaskTracker {
    public final Object lock = new Object();
    public final List<TaskCompletionSource<?>> completionSources = new ArrayList<>();
}
