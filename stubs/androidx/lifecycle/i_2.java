// Stand-in for the minified Lifecycle (i_2) and Lifecycle.Event (i_2.a_2) named by the SDK fragments (minified
// names, absent from the served lifecycle AARs): f() takes an event, as LifecycleRegistry's handleLifecycleEvent.
package androidx.lifecycle;

public class i_2 {
    public enum a_2 { ON_PAUSE, ON_STOP }

    public a_2 lastEvent;

    public void f(a_2 event) {
        lastEvent = event;
    }
}
