// Stand-in for the Google Play Billing Library: BillingClient (abstract client).
package com.android.billingclient.api;

import app.billing.ResultCallback;

public abstract class a_2 {
    // isReady
    public abstract boolean a();

    // startConnection: the listener is told onResult(result) when connected, onFinished() when
    // the connection is lost.
    public abstract void b(ResultCallback stateListener);
}
