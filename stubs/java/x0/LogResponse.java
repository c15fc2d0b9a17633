// Stand-in for the datatransport cct internal type LogResponse: how long to wait before the next request.
package x0;

public class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
