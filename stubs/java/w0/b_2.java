// Stand-in for the datatransport cct internal type CctTransportBackend: its encoder, read timeout, request and response.
package w0;

import java.net.URL;

public class b_2 {
    public final h5.a_2 a;
    // Read timeout in milliseconds.
    public final int g;

    public b_2(h5.a_2 dataEncoder, int readTimeout) {
        this.a = dataEncoder;
        this.g = readTimeout;
    }

    // HttpRequest: URL, body and optional API key.
    public static final class a_2 {
        public final URL a;
        public final x0.o_2 b;
        public final String c;

        public a_2(URL url, x0.o_2 body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    // HttpResponse: status code, redirect URL and the wait before the next request.
    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int code, URL redirectUrl, long nextRequestMillis) {
            this.a = code;
            this.b = redirectUrl;
            this.c = nextRequestMillis;
        }
    }
}
