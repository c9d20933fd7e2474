// Stand-in for the filter that picks the crash session files in the store's root.
package crash;

import java.io.File;
import java.io.FilenameFilter;

public class SessionFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("session-");
    }
}
