// Stand-in for a library internal string helper: joins two texts.
package app.text;

public final class Strings {
    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
