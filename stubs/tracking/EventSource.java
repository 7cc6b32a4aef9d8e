// Stand-in for an event source of the SDK internals (obfuscated, not served): the value it reports.
package tracking;

public class EventSource {
    public final Object value;

    public EventSource(Object value) {
        this.value = value;
    }
}
