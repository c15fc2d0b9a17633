// Stand-in for the Firebase events EventHandler.
package k5;

public interface b_2 {
    void a(a_2 event);
}
