// Stand-in for an event of the SDK's internal event bus (obfuscated, not served).
package eventbus;

public class Event {
}
