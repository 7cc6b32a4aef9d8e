// Stand-in for PremiumHelper's native ad provider (obfuscated SDK internals, not served): only its callback type.
package ads;

public final class NativeAdProvider {
    public interface Callback extends RevenueCallback {
    }
}
