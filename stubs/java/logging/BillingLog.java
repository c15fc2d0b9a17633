// Stand-in for the Google Play Billing Library: its internal logger (BillingHelper), to android.util.Log.
package logging;

import android.util.Log;

public final class BillingLog {
    public static void error(String tag, String message) {
        Log.w(tag, message);
    }
}
