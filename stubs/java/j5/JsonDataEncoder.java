// Stand-in for Firebase encoders internal JSON data encoder: writes a value as JSON.
package j5;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

public class JsonDataEncoder implements h5.DataEncoder {
    public final Gson gson = new Gson();

    // Writes the value as JSON and flushes the writer.
    public void encode(Object value, Writer writer) throws IOException {
        gson.toJson(value, writer);
        writer.flush();
    }
}
