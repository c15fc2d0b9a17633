// Stand-in for Google's datatransport runtime: SchedulerConfig (per-priority delays and job flags).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public abstract class SchedulerConfig {
    // Job flags.
    public enum Flag {
        NETWORK_UNMETERED,
        DEVICE_IDLE
    }

    // ConfigValue: delay, maximum allowed delay and flags of one priority.
    public abstract static class ConfigValue {
        public static Builder builder() {
            return new AutoValue_SchedulerConfig_ConfigValue.Builder();
        }

        public abstract static class Builder {
            public abstract ConfigValue build();

            public abstract Builder setDelta(long delta);

            public abstract Builder setMaxAllowedDelay(long maxAllowedDelay);
        }
    }
}
