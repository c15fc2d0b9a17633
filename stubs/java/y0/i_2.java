// Stand-in for the datatransport runtime internal type TransportContext, under its obfuscated name.
package y0;

import app.transport.Priority;
import app.transport.TransportTarget;

public class i_2 implements TransportTarget {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public i_2(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }
}
