// Stand-in for a push SDK internal logger interface: messages at four levels.
package app.ui.util;

public interface LogSink {
    void info(String msg);

    void error(String msg);

    void debug(String msg);

    void fatal(String msg);
}
