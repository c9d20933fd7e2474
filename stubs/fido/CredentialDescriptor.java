// Stand-in for the FIDO credential descriptor: type, id and transports.
package fido;

import android.os.Parcelable;
import com.google.android.gms.fido.common.Transport;
import app.parcel.TypedParcelCreator;
import java.util.List;

public class CredentialDescriptor {
    public static final Parcelable.Creator<CredentialDescriptor> CREATOR = new TypedParcelCreator(11);
    public final String type;
    public final byte[] id;
    public final List<Transport> transports;

    /**
     * Keeps any type, where Play services throws on an unknown one.
     */
    public CredentialDescriptor(String type, byte[] id, List<Transport> transports) {
        this.type = type;
        this.id = id;
        this.transports = transports;
    }
}
