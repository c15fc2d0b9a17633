// Stand-in for the Firebase components Provider as its Deferred handlers receive it.
package inject;

public interface Provider {
}
