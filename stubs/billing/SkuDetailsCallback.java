// Stand-in for the billing library's listener for item details.
package billing;

import java.util.List;

public interface SkuDetailsCallback {
    void startBillingPurchase(BillingOutcome result, List list);
}
