// Stand-in for kotlinx.serialization's internal cache-filling lambda (internal API, not reachable). The serializer
// factory stays private to the owning cache, so the entry it makes holds none.
package caching;

import java.util.function.Supplier;

import kotlin.reflect.KClass;

public final class ComputeSerializer implements Supplier<Object> {
    public ComputeSerializer(Object cache, KClass<?> key) {
    }

    @Override
    public Object get() {
        return new CacheEntry(null);
    }
}
