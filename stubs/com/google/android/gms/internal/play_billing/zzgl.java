// Stand-in for the billing library's purchase log event: which operation bought which products.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class zzgl {
    public final int operation;
    public final List<String> products;

    public zzgl(int operation, List<String> products) {
        this.operation = operation;
        this.products = products;
    }
}
