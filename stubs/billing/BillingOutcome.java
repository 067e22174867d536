// Stand-in for the billing library's result of a call: its response code.
package billing;

public class BillingOutcome {
    public int responseCode;
}
