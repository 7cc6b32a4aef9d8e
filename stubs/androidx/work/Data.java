// Stand-in for WorkManager's Data (androidx.work is left out of the build, see pom.xml): b(key) is getString(key).
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    private final Map<String, Object> values = new HashMap<>();

    public Data(Map<String, ?> values) {
        this.values.putAll(values);
    }

    public String b(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
