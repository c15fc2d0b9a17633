// Stand-in for Firebase Crashlytics internal type CrashlyticsReportWithSessionId: a report and its session id.
package u4;

public class z_2 {
    public final Object report;
    public final String sessionId;

    public z_2(Object report, String sessionId) {
        this.report = report;
        this.sessionId = sessionId;
    }

    // getSessionId
    public String b() {
        return sessionId;
    }
}
