/*
 * Holds two loosely typed fields whose meaning depends on the caller. cleanOldLogs treats them as
 * a log directory File and a LogReporter, while getExtraParams treats them as a ParamProvider and
 * an AppState. The second constructor builds the File form from a path.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class LogFileCleaner implements ParamProvider {
    /**
     * Holds a File for cleanOldLogs and a ParamProvider for getExtraParams; a field of the wrong
     * type causes a ClassCastException in the other method.
     */
    public Object logDir;
    public Object reporter;

    public LogFileCleaner(Object logDir, Object reporter) {
        this.logDir = logDir;
        this.reporter = reporter;
    }

    public LogFileCleaner(String path, LogReporter reporter) {
        logDir = new File(path);
        this.reporter = reporter;
    }

    // Reports the newest finished log file, then deletes the older ones
    // (the reported file too, unless reporting failed). Today's log is kept.
    public static void cleanOldLogs(LogFileCleaner cleaner) {
        // Locks on the cleaner, so concurrent cleanups of the same instance run one at a time.
        synchronized (cleaner) {
            File logDir = (File) cleaner.logDir;
            if (logDir == null) {
                return;
            }
            boolean exists = logDir.exists();
            boolean isDirectory = logDir.isDirectory();
            if (exists && isDirectory && logDir.list().length != 0) {
                ArrayList names = new ArrayList();
                Collections.addAll(names, logDir.list());
                // Names sort lexically, and with yyyyMMdd file names this is also date order, so
                // the last entry is the newest.
                Collections.sort(names);
                String name = (String) names.get(names.size() - 1);
                int size = names.size();
                // If the newest file is today's, the one before it is reported instead. size drops
                // by one, so today's file falls outside the delete loop.
                if (name.equals(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()) + ".log")) {
                    // When today's file is the only one, nothing is reported or deleted.
                    if (names.size() < 2) {
                        return;
                    }
                    name = (String) names.get(names.size() - 2);
                    size--;
                }
                String logContent = LogReporter.readLog(logDir.getAbsolutePath(), name);
                JSONObject json = new JSONObject();
                // If building the JSON fails, an empty string is reported instead.
                String payload = "";
                try {
                    json.put("type", "id");
                    json.put("error", logContent);
                    payload = json.toString();
                } catch (Exception e) {
                }
                // Example: three files, the newest being today's. size becomes 2 and the middle
                // file is reported. On success files 0 and 1 are deleted; on failure size drops to
                // 1 and only file 0 goes, so the unreported log remains.
                if (!((LogReporter) cleaner.reporter).report(payload)) {
                    size--;
                }
                for (int i = 0; i < size; i++) {
                    new File(logDir, (String) names.get(i)).delete();
                }
            }
        }
    }

    @Override
    public final Map getExtraParams() {
        // Adds "appActive" from the AppState to the map returned by the wrapped provider, then
        // returns that same map.
        Map extraParams = ((ParamProvider) this.logDir).getExtraParams();
        extraParams.put("appActive", ((AppState) this.reporter).active);
        return extraParams;
    }
}
