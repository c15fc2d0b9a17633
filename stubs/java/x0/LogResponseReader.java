// Stand-in for the datatransport cct internal LogResponse reader: parses the JSON answer.
package x0;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Reader;

public final class LogResponseReader {
    // Reads {"nextRequestWaitMillis": n}; a missing value gives 0.
    public static Object fromJson(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            text.append(buffer, 0, read);
        }
        try {
            JSONObject json = new JSONObject(text.toString());
            return new LogResponse(json.optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
