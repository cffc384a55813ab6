// Stand-in for Google Play Billing: BillingResult (0 = OK).
package app.billing;

public class BillingOutcome {
    public int responseCode;

    public BillingOutcome(int responseCode) {
        this.responseCode = responseCode;
    }
}
