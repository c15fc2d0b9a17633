// Stand-in for the Firebase ComponentRuntime (the constant its lambdas read).
package p4;

public final class ComponentRuntime {
    public static int g = 0;
}
