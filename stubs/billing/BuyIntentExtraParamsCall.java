// Stand-in for the billing library's buy-intent request with extra parameters; the stand-in store answers
// from the item and its type alone, as for the plain request.
package billing;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

public final class BuyIntentExtraParamsCall extends BuyIntentCall {
    public BuyIntentExtraParamsCall(b_2 client, int apiVersion, SkuDetails sku, String type, FlowParams flowParams, Bundle extras) {
        super(client, sku, type);
    }
}
