// Stand-in for the billing library's buy-intent request, answered by the stand-in store.
package billing;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import java.util.Collections;
import java.util.concurrent.Callable;

public class BuyIntentCall implements Callable<Bundle> {
    private final b_2 client;
    private final SkuDetails sku;
    private final String type;

    public BuyIntentCall(b_2 client, SkuDetails sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        for (Purchase purchase : b_2.store.getOrDefault(type, Collections.emptyList())) {
            if (purchase.a().contains(sku.a())) {
                response.putInt("RESPONSE_CODE", 7);
                response.putString("DEBUG_MESSAGE", "Item is already owned.");
                return response;
            }
        }
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku.a()).putExtra("type", type);
        response.putInt("RESPONSE_CODE", 0);
        // The library gets this PendingIntent from the Play Store service; the stub builds it
        // locally.
        response.putParcelable("BUY_INTENT", PendingIntent.getActivity(client.e, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
        return response;
    }
}
