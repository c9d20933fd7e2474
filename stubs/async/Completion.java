// Stand-in for the billing plugin's result completion: takes the value that answers a Dart call.
package async;

import results.ResultValue;

public interface Completion {
    void complete(ResultValue value);
}
