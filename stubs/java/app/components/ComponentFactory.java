// Stand-in for Firebase components internal type ComponentFactory: builds a component's instance.
package app.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
