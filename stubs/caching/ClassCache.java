// Stand-in for kotlinx.serialization's internal ClassValue-backed cache (internal API, not reachable): one
// reference per class.
package caching;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassCache<K, V> {
    private final ConcurrentHashMap<Object, CachedReference> references = new ConcurrentHashMap<>();

    public CachedReference get(Object key) {
        return references.computeIfAbsent(key, k -> new CachedReference());
    }
}
