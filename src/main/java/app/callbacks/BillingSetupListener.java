/*
 * Receives the billing setup result for MainActivity. Only when the response code is 0 does it log
 * the success and ask the activity to query available products; any other code does nothing.
 */
package app.callbacks;

import android.util.Log;

import app.billing.BillingOutcome;
import app.billing.SetupFinishedListener;

import com.evtara.allinonevideodownloader.activities.MainActivity;

import app.checks.NullChecks;

public final class BillingSetupListener implements SetupFinishedListener {
    public final MainActivity mainActivity;

    @Override // app.billing.SetupFinishedListener
    public final void onSetupFinished(BillingOutcome billingResult) {
        NullChecks.checkParameterNotNull(billingResult, "billingResult");

        if (billingResult.responseCode == 0) {
            Log.v("TAG_INAPP", "Setup Billing Done");
            this.mainActivity.queryAvaliableProducts();
        }
    }

    public BillingSetupListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
