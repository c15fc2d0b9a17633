// Stand-in for the Google Play Billing Library: test hooks of the stand-in client (the client is a_2/b_2).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

// Without them every client connects and owns no purchase (unpaid).
public final class BillingClient {
    // Product ids of the "subs" purchases the query answers with, in the order added.
    static final List<String> testPurchases = new ArrayList<>();
    // Every client made, so a test can cut their connections.
    static final List<b_2> clients = new ArrayList<>();

    // Test hook: the "subs" query also answers with a purchase of productId.
    public static void addTestPurchase(String productId) {
        synchronized (testPurchases) {
            testPurchases.add(productId);
        }
    }

    // Test hook: the "subs" query answers with no purchase again.
    public static void clearTestPurchases() {
        synchronized (testPurchases) {
            testPurchases.clear();
        }
    }

    // Test hook: every connected client loses its connection; each listener is told onFinished()
    // on the main looper.
    public static void loseConnection() {
        List<b_2> copy;
        synchronized (clients) {
            copy = new ArrayList<>(clients);
        }
        for (b_2 client : copy) {
            client.loseConnection();
        }
    }

    // Test hook: forgets the purchases and the clients.
    public static void reset() {
        clearTestPurchases();
        synchronized (clients) {
            clients.clear();
        }
    }

    static List<String> purchasedProducts() {
        synchronized (testPurchases) {
            return new ArrayList<>(testPurchases);
        }
    }

    static void register(b_2 client) {
        synchronized (clients) {
            clients.add(client);
        }
    }
}
