// Stand-in for Firebase components internal factory that returns one fixed instance.
package app.components;

public final class ConstantFactory implements ComponentFactory {
    public final Object value;

    // The kind argument is not kept.
    public ConstantFactory(Object value, int kind) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
