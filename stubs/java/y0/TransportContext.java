// Stand-in for the datatransport runtime internal type TransportContext.
package y0;

import app.transport.Priority;
import app.transport.TransportTarget;

/**
 * Plain public fields, each returned unchanged by its getter.
 */
public class TransportContext implements TransportTarget {
    public String backendName;
    public byte[] extras;
    public Priority priority;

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
