// Stand-in for a handler of the SDK's internal event bus (obfuscated, not served).
package eventbus;

public interface Handler {
    void handle(Event event);
}
