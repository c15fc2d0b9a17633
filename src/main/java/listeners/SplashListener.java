package listeners;

/**
 * Marks what the splash hands to the billing check (ApplicationClass.connectBilling).
 */
public interface SplashListener {
}
