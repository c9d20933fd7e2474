// Stand-in for the billing plugin's result converter: a billing result as a value for Dart.
package convert;

import app.tasks.BillingResult;
import results.ResultValue;

public final class ResultMapper {
    private ResultMapper() {}

    public static ResultValue fromBillingResult(BillingResult result) {
        return new ResultValue(result.responseCode, result.debugMessage);
    }
}
