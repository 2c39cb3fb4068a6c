/*
 * Builds a HashMap from alternating key and value arguments in one call.
 */
package maps;

import java.util.HashMap;

/**
 * 按 key, value, key, value... 的顺序创建 HashMap
 */
public class MapBuilder {

    @SuppressWarnings("unchecked")
    public static <V> HashMap<String, V> of(Object... keyValues) {
        HashMap<String, V> map = new HashMap<>();
        // Keys are cast to String and values are cast unchecked to V. A trailing key without a
        // value is dropped, so of("a", 1, "b") gives {a=1}, and a repeated key keeps its last
        // value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], (V) keyValues[i + 1]);
        }
        return map;
    }
}
