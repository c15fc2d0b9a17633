// Stand-in for Google's datatransport runtime: the ConfigValue implementation and its builder; nothing reads the values here.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Set;

public class AutoValue_SchedulerConfig_ConfigValue extends SchedulerConfig.ConfigValue {
    public static class Builder extends SchedulerConfig.ConfigValue.Builder {
        public Set flags;

        @Override
        public SchedulerConfig.ConfigValue build() {
            return new AutoValue_SchedulerConfig_ConfigValue();
        }

        @Override
        public SchedulerConfig.ConfigValue.Builder setDelta(long delta) {
            return this;
        }

        @Override
        public SchedulerConfig.ConfigValue.Builder setMaxAllowedDelay(long maxAllowedDelay) {
            return this;
        }
    }
}
