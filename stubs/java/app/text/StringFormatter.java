// Stand-in for a library internal string helper: a text followed by a number.
package app.text;

public final class StringFormatter {
    public static String concat(String text, int value) {
        return text + value;
    }
}
