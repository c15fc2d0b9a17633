/*
 * Wraps the context's package manager for package lookups and decides whether the current binder
 * caller is an instant app. Calls from this app's own uid reuse the cached check in CommonUtils,
 * while other callers are checked by package name from Oreo on.
 */
package app.compat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import app.platform.VersionUtils;

public class PackageHelper {

    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {

        boolean isInstant;

        String nameForUid;

        if (Binder.getCallingUid() == Process.myUid()) {
            return CommonUtils.isInstantApp(context);
        }

        // Before Oreo, callers from other uids are always reported as not instant.
        if (!VersionUtils.isAtLeastOreo()) {
            return false;
        }

        // A null name for the calling uid counts as not instant.
        nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());

        if (nameForUid != null) {
            isInstant = context.getPackageManager().isInstantApp(nameForUid);

        } else {
            isInstant = false;
        }

        return isInstant;
    }

}
