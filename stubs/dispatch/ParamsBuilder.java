// Stand-in for the billing library's product-details query params builder: the product list it collects.
package dispatch;

import com.google.android.gms.internal.play_billing.zzai;

public final class ParamsBuilder {
    public zzai products;
}
