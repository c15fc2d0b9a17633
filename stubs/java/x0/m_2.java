// Stand-in for the datatransport cct internal type LogResponse: how long to wait before the next request.
package x0;

public class m_2 {
    public final long a;

    public m_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
