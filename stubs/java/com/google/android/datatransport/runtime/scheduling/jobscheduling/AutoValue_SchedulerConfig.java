// Stand-in for Google's datatransport runtime: the SchedulerConfig implementation (nothing reads its clock or values here).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Map;

public class AutoValue_SchedulerConfig extends SchedulerConfig {
    public AutoValue_SchedulerConfig(Object clock, Map<?, SchedulerConfig.ConfigValue> values) {
    }
}
