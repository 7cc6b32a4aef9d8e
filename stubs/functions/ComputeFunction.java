// Stand-in for the serializer factory function of the SDK's serializer cache (obfuscated, not served).
package functions;

import serialization.Serializer;

import types.KotlinClass;

public interface ComputeFunction {
    Serializer compute(KotlinClass key);
}
