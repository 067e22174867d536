// Stand-in for the billing library's fixed results, with its documented response codes.
package billing;

public final class BillingOutcomes {
    public static final BillingOutcome OK = of(0);
    public static final BillingOutcome SERVICE_DISCONNECTED = of(-1);
    public static final BillingOutcome TIMEOUT = of(-3);
    public static final BillingOutcome SUBSCRIPTIONS_NOT_SUPPORTED = of(-2);
    public static final BillingOutcome EXTRA_PARAMS_NOT_SUPPORTED = of(-2);
    public static final BillingOutcome MULTI_ITEM_NOT_SUPPORTED = of(-2);
    public static final BillingOutcome OFFER_TOKEN_NOT_SUPPORTED = of(-2);
    public static final BillingOutcome ACKNOWLEDGE_NOT_SUPPORTED = of(-2);
    public static final BillingOutcome INVALID_PURCHASE_TOKEN = of(5);

    private static BillingOutcome of(int responseCode) {
        BillingOutcome outcome = new BillingOutcome();
        outcome.responseCode = responseCode;
        return outcome;
    }
}
