// Stand-in for Google's datatransport runtime: the SchedulerConfig implementation (nothing reads its clock or values here).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Map;

public class a_2 extends c_2 {
    public a_2(Object clock, Map<?, c_2.a_2> values) {
    }
}
