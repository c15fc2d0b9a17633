// Stand-in for the Google Play Billing Library: BillingResponseCode values.
package billing;

public final class BillingCodes {
    public static final int SERVICE_TIMEOUT = -3;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int DEVELOPER_ERROR = 5;
    public static final int INTERNAL_ERROR = 6;
}
