// Stand-in for Google Play Billing: product-details and acknowledge listeners.
package Uptb;

import java.util.List;

public interface nuF_2 {
    void aUx(cOP_2 result, List products);

    void aux(cOP_2 result);
}
