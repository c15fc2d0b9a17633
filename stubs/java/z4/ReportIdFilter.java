// Stand-in for Firebase Crashlytics internal file filter: the files of one report id.
package z4;

import java.io.File;
import java.io.FilenameFilter;

public class ReportIdFilter implements FilenameFilter {
    public final String reportId;

    public ReportIdFilter(String reportId) {
        this.reportId = reportId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(reportId);
    }
}
