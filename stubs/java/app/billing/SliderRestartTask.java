// Stand-in for the Google Play Billing Library internal BillingResults: the result of a service timeout.
package app.billing;

import billing.BillingCodes;

public final class SliderRestartTask {
    public static final ResponseHolder RESET = new ResponseHolder();

    static {
        RESET.responseCode = BillingCodes.SERVICE_TIMEOUT;
    }
}
