// Stand-in for Kotlin stdlib internal helper that starts a StringBuilder with a text.
package text;

public final class StringBuilderFactory {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
