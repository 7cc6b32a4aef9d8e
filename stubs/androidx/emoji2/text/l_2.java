// Stand-in for the minified FontRequestEmojiCompatConfig (absent from the served emoji2 AAR). b_2 is its font
// loader: a context, a lock d, the load callback h, d() fetches the font with androidx.core's FontsContractCompat,
// b() releases the loader.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

public class l_2 {
    public static class b_2 {
        public abstract static class Callback {
            public abstract void a(Throwable throwable);

            public abstract void b(n_2 metadataRepo);
        }

        public final Context a;
        public final Object d = new Object();
        public Callback h;
        private final FontRequest request;

        public b_2(Context context, FontRequest request) {
            this.a = context;
            this.request = request;
        }

        public FontsContractCompat.FontInfo d() throws Exception {
            FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(a, null, request);
            if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return fonts[0];
        }

        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}
