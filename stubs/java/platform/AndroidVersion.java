// Stand-in for Gson internal type JavaVersion: the major version of the running Java platform.
package platform;

public final class AndroidVersion {
    public static final int majorVersion = com.google.gson.internal.JavaVersion.getMajorJavaVersion();
}
