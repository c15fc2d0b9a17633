// Stand-in for Google's datatransport runtime: the ConfigValue implementation and its builder (b_3); nothing reads the values here.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Set;

public class b_2 extends c_2.a_2 {
    public static class b_3 extends c_2.a_2.a_3 {
        // Flags.
        public Set c;

        @Override
        public c_2.a_2 a() {
            return new b_2();
        }

        @Override
        public c_2.a_2.a_3 b(long delta) {
            return this;
        }

        @Override
        public c_2.a_2.a_3 c(long maxAllowedDelay) {
            return this;
        }
    }
}
