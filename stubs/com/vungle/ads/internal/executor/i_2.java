// Stand-in for an obfuscated class of the Vungle SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.vungle.ads.internal.executor;

public class i_2 {
}
