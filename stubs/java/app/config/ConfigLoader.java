// Stand-in for Google Play services internal config loader: reads a map of settings.
package app.config;

public interface ConfigLoader {
    Object load();
}
