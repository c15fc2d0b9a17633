// Stand-in for the Google Play Billing Library: Purchase (its JSON) and PurchasesResult (a_2).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    public final String originalJson;
    public final String signature;
    // The parsed purchase JSON.
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.originalJson = json;
        this.signature = signature;
        this.c = new JSONObject(json);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    // PurchasesResult: response code b and the purchases a (null on error).
    public static class a_2 {
        public final List<Purchase> a;
        public final int b;

        public a_2(int responseCode, List<Purchase> purchases) {
            this.b = responseCode;
            this.a = purchases;
        }
    }
}
