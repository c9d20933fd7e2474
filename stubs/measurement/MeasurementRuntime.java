// Stand-in for the measurement runtime: its service client.
package measurement;

import u5.y2_2;

public class MeasurementRuntime {
    private final y2_2 serviceClient;

    public MeasurementRuntime(y2_2 serviceClient) {
        this.serviceClient = serviceClient;
    }

    public y2_2 l() {
        return serviceClient;
    }
}
