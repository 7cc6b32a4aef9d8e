// Stand-in for an obfuscated appcompat internal (minified name, absent from the served appcompat AAR): a serial
// executor whose a() schedules the next task.
package androidx.appcompat.app;

public class u_2 {
    public static class a_2 {
        public void a() {
        }
    }
}
