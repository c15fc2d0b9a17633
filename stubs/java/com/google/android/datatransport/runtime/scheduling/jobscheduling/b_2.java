// Stand-in for Google's datatransport runtime: the ConfigValue implementation and its builder (b_3).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Collections;
import java.util.Set;

public class b_2 extends c_2.a_2 {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<c_2.b_2> flags;

    public b_2(long delta, long maxAllowedDelay, Set<c_2.b_2> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public long delta() {
        return delta;
    }

    @Override
    public long maxAllowedDelay() {
        return maxAllowedDelay;
    }

    @Override
    public Set<c_2.b_2> flags() {
        return flags;
    }

    public static class b_3 extends c_2.a_2.a_3 {
        public Long a;
        public Long b;
        // Flags; none unless set.
        public Set c;

        @Override
        @SuppressWarnings("unchecked")
        public c_2.a_2 a() {
            if (a == null || b == null) {
                throw new IllegalStateException("Missing required properties: delta, maxAllowedDelay");
            }
            Set<c_2.b_2> flags = c == null ? Collections.<c_2.b_2>emptySet() : (Set<c_2.b_2>) c;
            return new b_2(a, b, flags);
        }

        @Override
        public c_2.a_2.a_3 b(long delta) {
            a = delta;
            return this;
        }

        @Override
        public c_2.a_2.a_3 c(long maxAllowedDelay) {
            b = maxAllowedDelay;
            return this;
        }
    }
}
