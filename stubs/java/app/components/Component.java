// Stand-in for Firebase components internal type Component: provided type, dependencies, type and factory.
package app.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component<T> {
    public final Class<T> providedInterface;
    public final List<Dependency> dependencies;
    public final int type;
    public final ComponentFactory factory;

    public Component(Class<T> providedInterface, List<Dependency> dependencies, int type, ComponentFactory factory) {
        this.providedInterface = providedInterface;
        this.dependencies = Collections.unmodifiableList(new ArrayList<>(dependencies));
        this.type = type;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> providedInterface) {
        return new Builder<>(providedInterface);
    }

    public static final class Builder<T> {
        public final Class<T> providedInterface;
        public final List<Dependency> dependencies = new ArrayList<>();
        public int type;
        public ComponentFactory factory;

        public Builder(Class<T> providedInterface) {
            this.providedInterface = providedInterface;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(providedInterface, dependencies, type, factory);
        }
    }
}
