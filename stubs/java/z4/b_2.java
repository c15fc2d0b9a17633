// Stand-in for Firebase Crashlytics internal file filter: the files of one report id.
package z4;

import java.io.File;
import java.io.FilenameFilter;

public class b_2 implements FilenameFilter {
    public final String reportId;

    public b_2(String reportId) {
        this.reportId = reportId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(reportId);
    }
}
