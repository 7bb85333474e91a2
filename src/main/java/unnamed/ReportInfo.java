/*
 * Plain holder for one error report. isUploaded starts false and extraInfo and stackTrace start
 * empty, while the other string fields stay null until set.
 */
package unnamed;

public final class ReportInfo {
    public String appVersion;
    public String channel;
    public String deviceId;
    public String errorCode;
    public String errorMessage;
    public boolean isUploaded = false;
    public String extraInfo = "";
    public String stackTrace = "";
    public String osVersion;
    public String packageName;
    public String timestamp;
}
