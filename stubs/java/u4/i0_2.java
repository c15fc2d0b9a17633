// Stand-in for Firebase Crashlytics internal type SessionReportingCoordinator: its file store.
package u4;

public class i0_2 {
    public z4.f_2 b;
}
