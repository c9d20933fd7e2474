// Stand-in for the measurement upload job: the job service to tell when it is done.
package work;

import measurement.JobServiceCallback;

public class UploadJobTask {
    public final JobServiceCallback callback;

    public UploadJobTask(JobServiceCallback callback) {
        this.callback = callback;
    }
}
