// Stand-in for Google Play Billing: PurchasesUpdatedListener.
package Uptb;

import java.util.List;

public interface COX {
    void Aux(cOP_2 result, List purchases);
}
