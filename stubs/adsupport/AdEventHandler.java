// Stand-in for an ad event handler of the bundled ad SDKs (obfuscated SDK internals, not served).
package adsupport;

public interface AdEventHandler {
}
