// Stand-in for the measurement job service: keeps the jobs it was told are finished.
package measurement;

import android.app.job.JobParameters;
import java.util.ArrayList;

public class JobServiceCallback {
    public final ArrayList<JobParameters> finished = new ArrayList<>();

    public void finishJob(JobParameters params) {
        finished.add(params);
    }
}
