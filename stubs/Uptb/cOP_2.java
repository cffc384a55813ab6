// Stand-in for Google Play Billing: BillingResult of a query.
package Uptb;

public class cOP_2 {
    public int responseCode;

    public cOP_2(int responseCode) {
        this.responseCode = responseCode;
    }
}
