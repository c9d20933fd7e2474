// Stand-in for the billing library's payload record: its id, products and payment flags.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class zzgy {
    public int id;
    public boolean alternative;
    public boolean playPay;
    public List<String> products;

    public static Builder zzz() {
        return new Builder();
    }

    public static final class Builder {
        private final zzgy record = new zzgy();

        public void zzn(int id) { record.id = id; }
        public void zzm(boolean alternative) { record.alternative = alternative; }
        public void zzl(boolean playPay) { record.playPay = playPay; }
        public void zzi(List<String> products) { record.products = List.copyOf(products); }
        /**
         * Later setters alter this returned record; protobuf-lite copies built messages before
         * editing.
         */
        public Object zzc() { return record; }
    }
}
