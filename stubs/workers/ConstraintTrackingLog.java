// Stand-in for WorkManager's ConstraintTrackingWorker log tag (androidx.work is left out of the build, see pom.xml).
package workers;

public final class ConstraintTrackingLog {
    public static final String TAG = "WM-ConstraintTrkngWrkr";
}
