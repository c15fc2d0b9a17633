// Stand-in for the Google Play Billing Library: the purchases query (queryPurchases) as a Callable.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import billing.BillingCodes;

public class c_2 implements Callable<Purchase.a_2> {
    public final b_2 client;
    public final String skuType;

    public c_2(b_2 client, String skuType) {
        this.client = client;
        this.skuType = skuType;
    }

    // OK with the purchases a test added for "subs" (none unless a test added one); other types own none.
    @Override
    public Purchase.a_2 call() throws JSONException {
        if (!client.a()) {
            return new Purchase.a_2(BillingCodes.SERVICE_DISCONNECTED, null);
        }
        List<Purchase> purchases = new ArrayList<>();
        if ("subs".equals(skuType)) {
            int n = 0;
            for (String productId : BillingClient.purchasedProducts()) {
                n++;
                JSONObject json = new JSONObject();
                json.put("orderId", "GPA.0000-0000-0000-" + n);
                json.put("packageName", client.packageName);
                json.put("productIds", new JSONArray().put(productId));
                json.put("purchaseTime", System.currentTimeMillis());
                json.put("purchaseState", 0);
                json.put("purchaseToken", "test-purchase-token-" + n);
                json.put("autoRenewing", true);
                json.put("acknowledged", true);
                purchases.add(new Purchase(json.toString()));
            }
        }
        return new Purchase.a_2(BillingCodes.OK, purchases);
    }
}
