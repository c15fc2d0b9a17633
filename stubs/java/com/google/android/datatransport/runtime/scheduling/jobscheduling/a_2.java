// Stand-in for Google's datatransport runtime: the SchedulerConfig implementation.
// Holds the clock and the per-priority values.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class a_2 extends c_2 {
    // The clock (the app's time source type).
    public final Object clock;
    public final Map<Object, c_2.a_2> values;

    public a_2(Object clock, Map<?, c_2.a_2> values) {
        this.clock = clock;
        this.values = Collections.unmodifiableMap(new HashMap<Object, c_2.a_2>(values));
    }
}
