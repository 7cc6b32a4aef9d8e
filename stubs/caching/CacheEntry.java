// Stand-in for kotlinx.serialization's internal CacheEntry (internal API, not reachable): the cached serializer.
package caching;

import serialization.Serializer;

public final class CacheEntry {
    public final Serializer serializer;

    public CacheEntry(Serializer serializer) {
        this.serializer = serializer;
    }
}
