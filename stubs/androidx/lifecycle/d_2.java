// Stand-in for an obfuscated lifecycle internal (minified name, absent from the served lifecycle AARs): a dispatch
// queue whose a() drains it.
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

public class d_2 {
    public final Queue<Runnable> d = new ArrayDeque<>();

    public void a() {
        Runnable next;
        while ((next = d.poll()) != null) {
            next.run();
        }
    }
}
