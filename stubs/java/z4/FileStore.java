// Stand-in for Firebase Crashlytics internal type FileStore: its report folders and file listing.
package z4;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileStore {
    // Reports, priority reports and native reports.
    public File reports;
    public File priorityReports;
    public File nativeReports;

    // All the lists joined in order.
    @SafeVarargs
    public static List<File> combine(List<File>... lists) {
        ArrayList<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }

    // The files of dir that the filter accepts; empty when dir cannot be listed.
    public static List<File> listFiles(File dir, FilenameFilter filter) {
        File[] files = dir == null ? null : dir.listFiles(filter);
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }
}
