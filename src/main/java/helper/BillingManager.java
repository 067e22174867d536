/*
 * Keeps the billing client and the premium flag in static fields. The first construction builds
 * the client with handleOldPurchases as its listener and connects it. Once connected, it queries
 * owned in-app purchases into the same handler. purchaseRemoveAds reads that static client, so a
 * BillingManager must be constructed first.
 */
package helper;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.b_2;

import java.util.Collections;

import app.handlers.CallbackAdapter;

public class BillingManager {
    public static b_2 billingClient;
    public static boolean isPremium;

    public final Context context;

    public BillingManager(Context context) {
        // Uses the application context, so the static client holds no activity.
        this.context = context.getApplicationContext();
        // One client for the app: a MainActivity restarted after a purchase does not restore it again.
        if (billingClient == null) {
            CallbackAdapter purchases = new CallbackAdapter(this);
            billingClient = new b_2(this.context, purchases::handleOldPurchases);
            billingClient.connect(() -> billingClient.queryPurchases("inapp", purchases::handleOldPurchases));
        }
    }

    public void purchaseRemoveAds(Activity activity) {
        billingClient.querySkuDetails(Collections.singletonList("remove_ads"), "inapp", new CallbackAdapter(activity));
    }
}
