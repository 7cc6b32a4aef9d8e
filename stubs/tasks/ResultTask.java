// Stand-in for a result-producing task of the SDK internals (obfuscated, not served).
package tasks;

public interface ResultTask {
    Object call() throws Exception;
}
