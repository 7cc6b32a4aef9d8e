// Stand-in for an obfuscated class of the Vungle SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.d_2;
import com.vungle.ads.internal.executor.i_2;
import com.vungle.ads.internal.util.k_2;

public class g_2 {
    public static void a(a_2 a, k_2 k, d_2 d, i_2 i) {
    }

    public static class a_2 {
    }
}
