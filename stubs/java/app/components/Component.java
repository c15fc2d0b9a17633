// Stand-in for Firebase components internal type Component and its builder (nothing reads the built component here).
package app.components;

public final class Component<T> {
    public static <T> Builder<T> builder(Class<T> providedInterface) {
        return new Builder<>();
    }

    public static final class Builder<T> {
        public int type;
        public ComponentFactory factory;

        // The dependency is not kept.
        public Builder<T> add(Dependency dependency) {
            return this;
        }

        public Component<T> build() {
            return new Component<>();
        }
    }
}
