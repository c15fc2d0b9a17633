// Stand-in for Google Play services internal type ConfigurationContentLoader: settings read from a content provider.
package app.config;

import android.content.ContentResolver;
import android.net.Uri;

public class ContentConfigCache {
    // Column 0 the key, column 1 the value.
    public static final String[] projection = {"key", "value"};

    public ContentResolver contentResolver;
    public Uri uri;
}
