// Stand-in for WorkManager's WorkDatabase (androidx.work is left out of the build: the SDK fragments call obfuscated
// members of its classes, which the real jar does not have). Only the work-spec lookup is named.
package androidx.work.impl;

public abstract class WorkDatabase {
    public interface WorkSpecDao {
        Object getWorkSpec(String id);
    }

    public abstract WorkSpecDao workSpecDao();
}
