// Stand-in for Firebase components internal type RestrictedComponentContainer: a container limited to declared dependencies.
package app.components;

public interface RestrictedComponentContainer extends ComponentContainer {
}
