// Stand-in for kotlinx.serialization's internal SerializerCache (internal API, not reachable).
package caching;

import serialization.Serializer;

import types.KotlinClass;

public interface SerializerCache {
    Serializer fetch(KotlinClass key);
}
