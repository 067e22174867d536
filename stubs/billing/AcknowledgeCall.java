// Stand-in for the billing library's acknowledge request: marks the stand-in store's purchase acknowledged.
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class AcknowledgeCall implements Callable<BillingOutcome> {
    private final AcknowledgeParams params;

    /**
     * The client is ignored here; the library acknowledges through that client's connection to the
     * store service.
     */
    public AcknowledgeCall(b_2 client, AcknowledgeParams params) {
        this.params = params;
    }

    @Override
    public BillingOutcome call() throws JSONException {
        for (List<Purchase> purchases : b_2.store.values()) {
            for (Purchase purchase : purchases) {
                if (params.purchaseToken.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                    purchase.c.put("acknowledged", true);
                    return BillingOutcomes.OK;
                }
            }
        }
        return BillingOutcomes.INVALID_PURCHASE_TOKEN;
    }
}
