// Stand-in for the API's remote call: runs a request against the connected client.
package com.google.android.gms.common.api.internal;

public interface t_2 {
    void accept(Object client, Object completionSource);
}
