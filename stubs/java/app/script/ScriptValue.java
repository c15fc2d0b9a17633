// Stand-in for Google Tag Manager script runtime internal type: a value of the script language.
package app.script;

public abstract class ScriptValue {
    public static final ScriptValue TRUE = new BooleanValue(true);
    public static final ScriptValue FALSE = new BooleanValue(false);
    public static final ScriptValue NULL_INSTANCE = new NullValue();
    public static final ScriptValue UNDEFINED_INSTANCE = new UndefinedValue();

    public abstract String asString();

    // NaN when the value has no numeric form.
    public abstract Double asNumber();

    public abstract Boolean asBoolean();
}
