// Stand-in for the minified MetadataListReader (absent from the served emoji2 AAR): a() reads the emoji metadata of
// a font file; here the mapped font buffer itself is kept for the repo.
package androidx.emoji2.text;

import java.nio.ByteBuffer;

public final class m_2 {
    public static Object a(ByteBuffer font) {
        return font.duplicate();
    }
}
