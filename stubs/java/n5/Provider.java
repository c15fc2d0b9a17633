// Stand-in for the Firebase components Provider: gives the instance.
package n5;

public interface Provider {
    Object get();
}
