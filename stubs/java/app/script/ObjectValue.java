// Stand-in for Google Tag Manager script runtime internal type: an object with named properties.
package app.script;

import java.util.HashMap;
import java.util.Map;

public class ObjectValue extends ScriptValue {
    public final Map<String, ScriptValue> properties = new HashMap<>();

    public boolean hasProperty(String name) {
        return properties.containsKey(name);
    }

    // Undefined when the object has no such property.
    public ScriptValue getProperty(String name) {
        ScriptValue value = properties.get(name);
        return value == null ? UNDEFINED_INSTANCE : value;
    }

    @Override
    public String asString() {
        return "[object Object]";
    }

    @Override
    public Double asNumber() {
        return Double.NaN;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.TRUE;
    }
}
