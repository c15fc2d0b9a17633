// Stand-in for Google Tag Manager script runtime internal type: the null value.
package app.script;

public final class NullValue extends ScriptValue {
    @Override
    public String asString() {
        return "null";
    }

    @Override
    public Double asNumber() {
        return 0.0d;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }
}
