/*
 * Parses a JSON string into the given reflective Type, using a new Gson for each call.
 */
package dashboard;

import java.lang.reflect.Type;

public final class JsonParser {
    public static Object fromJson(String json, Type type) {
        return new com.google.gson.Gson().fromJson(json, type);
    }
}
