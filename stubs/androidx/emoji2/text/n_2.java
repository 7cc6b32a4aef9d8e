// Stand-in for the minified MetadataRepo (absent from the served emoji2 AAR): the emoji typeface and its metadata.
package androidx.emoji2.text;

import android.graphics.Typeface;

public class n_2 {
    public final Typeface typeface;
    public final Object metadata;

    public n_2(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
