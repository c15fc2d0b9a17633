// Stand-in for the Google Play Billing Library: Purchase (its JSON) and PurchasesResult (a_2).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    // The parsed purchase JSON.
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    // PurchasesResult: the purchases a (null on error); the response code is not kept.
    public static class a_2 {
        public final List<Purchase> a;

        public a_2(int responseCode, List<Purchase> purchases) {
            this.a = purchases;
        }
    }
}
