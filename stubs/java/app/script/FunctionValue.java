// Stand-in for Google Tag Manager script runtime internal type: a callable function value (an object that can be called).
package app.script;

import java.util.List;

public abstract class FunctionValue extends ObjectValue {
    public abstract ScriptValue invoke(ExecutionContext context, List<ScriptValue> args);

    @Override
    public String asString() {
        return "function";
    }
}
