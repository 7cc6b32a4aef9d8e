// Stand-in for PremiumHelper's ad manager (obfuscated SDK internals, not served): only the ad types are named.
package ads;

public final class AdManager {
    public enum AdType { NATIVE }
}
