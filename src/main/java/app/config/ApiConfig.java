package app.config;

/**
 * Base URLs and keys of the content API, the cricket data API and the OneSignal REST API. Each
 * value comes from a Java system property, with a default that points at this machine; load()
 * reads the properties again (a client reads the base URL when it is created).
 */
public class ApiConfig {
    // System property names.
    public static final String CONTENT_BASE_URL_PROPERTY = "api.contentBaseUrl";
    public static final String SPORTS_BASE_URL_PROPERTY = "api.sportsBaseUrl";
    public static final String ONESIGNAL_BASE_URL_PROPERTY = "api.oneSignalBaseUrl";
    public static final String SPORTS_ACCESS_KEY_PROPERTY = "api.sportsAccessKey";
    public static final String SPORTS_SECRET_KEY_PROPERTY = "api.sportsSecretKey";
    public static final String ONESIGNAL_APP_ID_PROPERTY = "api.oneSignalAppId";
    public static final String ONESIGNAL_API_KEY_PROPERTY = "api.oneSignalApiKey";
    public static final String YOUTUBE_DEVELOPER_KEY_PROPERTY = "api.youtubeDeveloperKey";

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";

    // The app's content API (AppApi, paths "/api/...").
    public static String CONTENT_BASE_URL;
    // The cricket data API (SportsApi, paths "v2/..."); ends with "/".
    public static String SPORTS_BASE_URL;
    // OneSignal's REST API ("/api/v1/notifications").
    public static String ONESIGNAL_BASE_URL;

    // The cricket data API's key pair, under both names the callers use.
    public static String CLIENT_ID;
    public static String CLIENT_SECRET;
    public static String ACCESS_KEY;
    public static String SECRET_KEY;

    public static String oneSignalAppId;
    public static String oneSignalApiKey;
    public static String youtubeDeveloperKey;

    static {
        load();
    }

    /**
     * Reads every value from its system property, or its default when the property is unset.
     */
    public static synchronized void load() {
        CONTENT_BASE_URL = System.getProperty(CONTENT_BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        SPORTS_BASE_URL = System.getProperty(SPORTS_BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        ONESIGNAL_BASE_URL = System.getProperty(ONESIGNAL_BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        ACCESS_KEY = System.getProperty(SPORTS_ACCESS_KEY_PROPERTY, "local-access-key");
        SECRET_KEY = System.getProperty(SPORTS_SECRET_KEY_PROPERTY, "local-secret-key");
        CLIENT_ID = ACCESS_KEY;
        CLIENT_SECRET = SECRET_KEY;
        oneSignalAppId = System.getProperty(ONESIGNAL_APP_ID_PROPERTY, "local-onesignal-app");
        oneSignalApiKey = System.getProperty(ONESIGNAL_API_KEY_PROPERTY, "local-onesignal-key");
        youtubeDeveloperKey = System.getProperty(YOUTUBE_DEVELOPER_KEY_PROPERTY, "local-youtube-key");
    }
}
