// Stand-in for the datatransport TransportContext: backend name, priority and extras.
package app.transport;

public interface TransportTarget {
    String getBackendName();

    Priority getPriority();

    byte[] getExtras();
}
