// Stand-in for Firebase Crashlytics internal type SessionReportingCoordinator: its file store.
package u4;

public class i0_2 {
    public final z4.f_2 b;

    public i0_2(z4.f_2 fileStore) {
        this.b = fileStore;
    }
}
