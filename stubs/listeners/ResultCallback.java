// Stand-in for the billing library's listener for an acknowledgement.
package listeners;

import billing.BillingOutcome;

public interface ResultCallback {
    void onAcknowledged(BillingOutcome result);
}
