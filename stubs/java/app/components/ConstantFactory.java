// Stand-in for Firebase components internal factory that returns one fixed instance.
package app.components;

public final class ConstantFactory implements ComponentFactory {
    public final Object value;
    public final int kind;

    public ConstantFactory(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
