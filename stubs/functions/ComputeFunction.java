// Stand-in for the serializer factory function of the SDK's serializer cache (obfuscated, not served).
package functions;

import kotlinx.serialization.KSerializer;

import kotlin.reflect.KClass;

public interface ComputeFunction {
    KSerializer<?> compute(KClass<?> key);
}
