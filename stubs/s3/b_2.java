// Stand-in for the ads SDK's ad manager request.
package s3;

import android.os.Bundle;

public class b_2 extends r3.i_2 {
    public b_2(Bundle a) {
        super(a);
    }
}
