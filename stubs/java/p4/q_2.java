// Stand-in for the Firebase LazySet: providers queued until the set is built, then their values.
package p4;

import java.util.HashSet;
import java.util.Set;

public class q_2 {
    public final Set<n5.b_2> a = new HashSet<>();
    public Set<Object> b;
}
