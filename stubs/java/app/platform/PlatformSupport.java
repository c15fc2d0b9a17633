// Stand-in for Kotlin stdlib internal type PlatformImplementations: platform-specific helpers.
package app.platform;

public class PlatformSupport {
    public static final PlatformSupport implementation = new PlatformSupport();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
