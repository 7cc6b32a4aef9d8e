// Stand-in for a network state listener of the SDK internals (obfuscated, not served).
package network;

public interface NetworkListener {
    void onEvent(Object value);
}
