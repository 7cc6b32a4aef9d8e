// Stand-in for WorkManager's CoroutineWorker (androidx.work is left out of the build, see pom.xml): b() is its
// minified cancel hook, which has nothing to cancel here.
package androidx.work;

public abstract class CoroutineWorker {
    public static void b(CoroutineWorker worker) {
    }
}
