// Stand-in for Google Play Billing: BillingClientStateListener (set-up finished).
package app.billing;

public interface SetupFinishedListener {
    void onSetupFinished(BillingOutcome billingResult);
}
