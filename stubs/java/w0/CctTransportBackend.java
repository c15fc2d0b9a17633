// Stand-in for the datatransport cct internal type CctTransportBackend: its encoder, read timeout, request and response.
package w0;

import java.net.URL;

public class CctTransportBackend {
    public h5.DataEncoder dataEncoder;
    // Read timeout in milliseconds.
    public int readTimeout;

    // HttpRequest: URL, body and optional API key.
    public static final class HttpRequest {
        public URL url;
        public x0.BatchedLogRequest requestBody;
        public String apiKey;
    }

    // HttpResponse: status code, redirect URL and the wait before the next request (not kept here).
    public static final class HttpResponse {
        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
        }
    }
}
