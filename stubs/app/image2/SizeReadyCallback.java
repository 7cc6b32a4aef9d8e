// Stand-in for the size callback of the SDK's copy of Glide's targets (obfuscated SDK internals).
package app.image2;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
