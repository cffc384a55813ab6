// Stand-in for Google Play Billing: BillingClient that connects, sells nothing and reports no purchase.
package app.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import Uptb.COX;
import Uptb.cOP_2;
import Uptb.nuF_2;

public class BillingClient {
    public final COX purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClient(Context context, COX purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /**
     * Reports code 0 without connecting and ignores the context, so the listener never gets a
     * setup failure, which Play Billing can report.
     */
    public void startConnection(SetupFinishedListener listener) {
        handler.post(() -> listener.onSetupFinished(new BillingOutcome(0)));
    }

    public void queryProducts(nuF_2 listener) {
        handler.post(() -> listener.aUx(new cOP_2(0), new ArrayList()));
    }

    public void queryPurchases() {
        handler.post(() -> purchasesListener.Aux(new cOP_2(0), new ArrayList()));
    }
}
