// Stand-in for Google's datatransport runtime: SchedulerConfig (per-priority delays and job flags).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public abstract class c_2 {
    // Job flags.
    public enum b_2 {
        NETWORK_UNMETERED,
        DEVICE_IDLE
    }

    // ConfigValue: delay, maximum allowed delay and flags of one priority.
    public abstract static class a_2 {
        // builder
        public static a_3 a() {
            // (the top-level b_2, not the flags enum of the same name)
            return new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.b_3();
        }

        public abstract static class a_3 {
            // build
            public abstract a_2 a();

            // setDelta
            public abstract a_3 b(long delta);

            // setMaxAllowedDelay
            public abstract a_3 c(long maxAllowedDelay);
        }
    }
}
