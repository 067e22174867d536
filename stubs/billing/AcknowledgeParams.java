// Stand-in for the billing library's acknowledge parameters.
package billing;

public class AcknowledgeParams {
    public String purchaseToken;
}
