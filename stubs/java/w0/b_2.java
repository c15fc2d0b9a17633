// Stand-in for the datatransport cct internal type CctTransportBackend: its encoder, read timeout, request and response.
package w0;

import java.net.URL;

public class b_2 {
    public h5.a_2 a;
    // Read timeout in milliseconds.
    public int g;

    // HttpRequest: URL, body and optional API key.
    public static final class a_2 {
        public URL a;
        public x0.o_2 b;
        public String c;
    }

    // HttpResponse: status code, redirect URL and the wait before the next request (not kept here).
    public static final class b_3 {
        public b_3(int code, URL redirectUrl, long nextRequestMillis) {
        }
    }
}
