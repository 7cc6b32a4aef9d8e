// Stand-in for kotlinx.serialization's internal CacheEntry (internal API, not reachable): the cached serializer.
package caching;

import kotlinx.serialization.KSerializer;

public final class CacheEntry {
    public final KSerializer<?> serializer;

    public CacheEntry(KSerializer<?> serializer) {
        this.serializer = serializer;
    }
}
