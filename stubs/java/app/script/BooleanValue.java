// Stand-in for Google Tag Manager script runtime internal type: a boolean value.
package app.script;

public final class BooleanValue extends ScriptValue {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public String asString() {
        return Boolean.toString(value);
    }

    @Override
    public Double asNumber() {
        return value ? 1.0d : 0.0d;
    }

    @Override
    public Boolean asBoolean() {
        return value;
    }
}
