// Stand-in for kotlinx.serialization's internal MutableSoftReference (internal API, not reachable): a soft
// reference filled once from a factory.
package caching;

import java.lang.ref.SoftReference;
import java.util.function.Supplier;

public final class CachedReference {
    public volatile SoftReference<Object> ref = new SoftReference<>(null);

    public synchronized Object getOrSet(Supplier<Object> factory) {
        Object value = ref.get();
        if (value == null) {
            value = factory.get();
            ref = new SoftReference<>(value);
        }
        return value;
    }
}
