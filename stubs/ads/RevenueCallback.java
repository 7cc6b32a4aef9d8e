// Stand-in for PremiumHelper's ad revenue callback (obfuscated SDK internals, not served).
package ads;

public interface RevenueCallback {
}
