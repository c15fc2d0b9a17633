// Stand-in for Firebase components internal type Dependency: a needed type, its kind and injection (not kept here).
package app.components;

public final class Dependency {
    public Dependency(Class<?> anInterface, int type, int injection) {
    }
}
