// Stand-in for the billing library's purchase-flow parameters.
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class FlowParams {
    public boolean hasSkuPackage;
    public String accountId;
    public String profileId;
    public String oldPurchaseToken;
    public int prorationMode;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean vrPurchase;
}
