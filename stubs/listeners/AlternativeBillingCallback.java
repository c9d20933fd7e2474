// Stand-in for the billing plugin's alternative-billing listener: told of each alternative-billing choice.
package listeners;

import android.os.Bundle;

public interface AlternativeBillingCallback {
    void onAlternativeBilling(Bundle extras);
}
