// Stand-in for the datatransport cct internal type BatchedLogRequest: the body of an upload.
package x0;

import java.util.List;

public class o_2 {
    public final List<Object> logRequests;

    public o_2(List<Object> logRequests) {
        this.logRequests = logRequests;
    }
}
