// Stand-in for the Firebase LazySet: providers queued until the set is built, then their values.
package p4;

import java.util.HashSet;
import java.util.Set;

public class LazySet {
    public final Set<n5.Provider> providers = new HashSet<>();
    public Set<Object> actualSet;
}
