// Stand-in for kotlinx.serialization's internal SerializerCache (internal API, not reachable).
package caching;

import kotlinx.serialization.KSerializer;

import kotlin.reflect.KClass;

public interface SerializerCache {
    KSerializer<?> fetch(KClass<?> key);
}
