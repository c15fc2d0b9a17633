// Stand-in for Google Tag Manager script runtime internal type: the scope that evaluates values and holds variables.
package app.script;

import java.util.HashMap;
import java.util.Map;

public class ExecutionContext {
    public final Map<String, ScriptValue> variables = new HashMap<>();

    // Plain values evaluate to themselves.
    public ScriptValue evaluate(ScriptValue value) {
        return value;
    }

    // Undefined when the variable is not set.
    public ScriptValue get(String name) {
        ScriptValue value = variables.get(name);
        return value == null ? ScriptValue.UNDEFINED_INSTANCE : value;
    }

    public void set(String name, ScriptValue value) {
        variables.put(name, value);
    }
}
