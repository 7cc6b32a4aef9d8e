// Stand-in for the minified ListenableWorker.Result (l_2.a_2) and its Retry (b_2) named by the SDK fragments
// (androidx.work is left out of the build, see pom.xml).
package androidx.work;

public final class l_2 {
    public abstract static class a_2 {
        public static final class b_2 extends a_2 {
        }
    }
}
