// Stand-in for Firebase Crashlytics internal type CrashlyticsReportWithSessionId: its session id.
package u4;

public class CrashlyticsReportWithSessionId {
    public String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
