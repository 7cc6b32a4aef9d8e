// Stand-in for a stream helper of the SDK internals (obfuscated, not served).
package streams;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    public static void closeQuietly(InputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
