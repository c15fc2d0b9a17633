// Stand-in for Firebase Crashlytics internal type SessionReportingCoordinator: its file store.
package u4;

public class SessionReportingCoordinator {
    public z4.FileStore fileStore;
}
