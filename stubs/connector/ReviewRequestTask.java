// Stand-in for the review request: the review service answers with the review info for the package.
package connector;

import android.os.Bundle;
import com.google.android.gms.tasks.TaskCompletionSource;
import review.ReviewClient;

public class ReviewRequestTask implements Runnable {
    private final ReviewClient client;
    private final TaskCompletionSource result;

    public ReviewRequestTask(ReviewClient client, TaskCompletionSource result, TaskCompletionSource failure) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        // This stub answers at once, where the real request binds to the Play Store.
        client.connector.requests.add(client.packageName);
        Bundle reviewInfo = new Bundle();
        reviewInfo.putString("package_name", client.packageName);
        result.trySetResult(reviewInfo);
    }
}
