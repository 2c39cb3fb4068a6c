/*
 * Serialises any object to JSON with one shared Gson instance.
 */
package json;

import com.google.gson.Gson;

/**
 * 对象转 json 字符串
 */
public class JsonUtils {
    public static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
