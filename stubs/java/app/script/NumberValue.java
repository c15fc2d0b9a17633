// Stand-in for Google Tag Manager script runtime internal type: a number value.
package app.script;

public final class NumberValue extends ScriptValue {
    public final Double value;

    public NumberValue(Double value) {
        this.value = value == null ? Double.NaN : value;
    }

    @Override
    public String asString() {
        double d = value;
        return !Double.isInfinite(d) && d == Math.rint(d) && Math.abs(d) < 1e21 ? Long.toString((long) d) : value.toString();
    }

    @Override
    public Double asNumber() {
        return value;
    }

    @Override
    public Boolean asBoolean() {
        return !value.isNaN() && value != 0.0d;
    }
}
