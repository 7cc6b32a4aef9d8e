// Stand-in for WorkManager's WorkConstraintsTracker (androidx.work is left out of the build, see pom.xml): with no
// constraint controllers in this app, every tracked spec has its constraints met.
package constraints;

import java.util.ArrayList;
import java.util.List;

public class ConstraintsTracker {
    private final List<Object> specs = new ArrayList<>();

    public ConstraintsTracker(Object trackers, Object callback) {
    }

    public void replace(List<?> workSpecs) {
        specs.clear();
        specs.addAll(workSpecs);
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        return true;
    }
}
