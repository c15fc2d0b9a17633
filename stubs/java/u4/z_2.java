// Stand-in for Firebase Crashlytics internal type CrashlyticsReportWithSessionId: its session id.
package u4;

public class z_2 {
    public String sessionId;

    // getSessionId
    public String b() {
        return sessionId;
    }
}
