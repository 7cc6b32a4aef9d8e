// Stand-in for a serializer of the SDK internals (minified kotlinx.serialization use, not served).
package serialization;

public interface Serializer {
}
