// Stand-in for Firebase components internal type ComponentContainer: hands out instances by type.
package app.components;

public interface ComponentContainer {
    Object get(Class<?> type);
}
