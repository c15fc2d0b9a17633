// Stand-in for Google Tag Manager script runtime internal type: the undefined value.
package app.script;

public final class UndefinedValue extends ScriptValue {
    @Override
    public String asString() {
        return "undefined";
    }

    @Override
    public Double asNumber() {
        return Double.NaN;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }
}
