// Stand-in for a service-bound API client: hands out the connected service.
package com.google.android.gms.common.internal;

public class f_2 {
    protected Object service;

    public f_2(Object service) {
        this.service = service;
    }

    public Object getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
