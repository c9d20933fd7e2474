// Stand-in for the FIDO authenticator transport: one transport named by its string value.
package com.google.android.gms.fido.common;

import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import transport.UnknownTransportException;

public enum Transport {
    USB("usb"), NFC("nfc"), BLUETOOTH_LOW_ENERGY("ble"), INTERNAL("internal"), HYBRID("hybrid");

    public static final Parcelable.Creator<Transport> CREATOR = new TypedParcelCreator(1);
    public final String value;

    Transport(String value) {
        this.value = value;
    }

    public static Transport a(String value) throws UnknownTransportException {
        for (Transport transport : values()) {
            if (transport.value.equals(value)) return transport;
        }
        throw new UnknownTransportException(value);
    }
}
