/*
 * Callback that receives the response holder of a purchase update and a purchase list, which may
 * be null.
 */
package app.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@NonNull ResponseHolder result, @Nullable List<Purchase> purchases);
}
