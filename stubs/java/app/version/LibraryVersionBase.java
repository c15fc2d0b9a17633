// Stand-in for Firebase platform-info internal type LibraryVersion: a library name and its version.
package app.version;

public abstract class LibraryVersionBase {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
