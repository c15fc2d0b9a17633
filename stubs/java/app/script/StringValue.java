// Stand-in for Google Tag Manager script runtime internal type: a string value.
package app.script;

public final class StringValue extends ScriptValue {
    public String value;

    @Override
    public String asString() {
        return value;
    }

    @Override
    public Double asNumber() {
        if (value.isEmpty()) {
            return 0.0d;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public Boolean asBoolean() {
        return !value.isEmpty();
    }
}
