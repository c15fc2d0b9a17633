// Stand-in for a datatransport runtime internal store action that gives one value.
package e1;

public interface c_2 {
    Object c();
}
