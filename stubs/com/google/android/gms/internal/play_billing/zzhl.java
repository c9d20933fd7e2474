// Stand-in for the billing library's log record: client info with one event, purchase or payload.
package com.google.android.gms.internal.play_billing;

public final class zzhl {
    public zzhb clientInfo;
    public zzgh event;
    public zzgl purchase;
    public zzgy payload;
    public zzhe details;

    public static Builder zzz() {
        return new Builder();
    }

    public static final class Builder {
        private final zzhl record = new zzhl();

        public void zzl(zzhb clientInfo) { record.clientInfo = clientInfo; }
        public void zzi(zzgh event) { record.event = event; }
        public void zzj(zzgl purchase) { record.purchase = purchase; }
        public void zzk(zzgy payload) { record.payload = payload; }
        public void zzm(zzhe.Builder details) { record.details = details.details; }
        /**
         * Later setters alter this returned record; protobuf-lite copies built messages before
         * editing.
         */
        public Object zzc() { return record; }
    }
}
