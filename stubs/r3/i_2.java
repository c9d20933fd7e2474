// Stand-in for the ads SDK's ad request: its extras.
package r3;

import android.os.Bundle;

public class i_2 {
    public final Bundle a;

    public i_2(Bundle a) {
        this.a = a;
    }
}
