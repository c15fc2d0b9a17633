package app.text;

/**
 * Joins the two ends of a date range with a separator.
 */
public class DateRangeFormatter {
    public static String format(String start, String separator, String end) {
        return start + separator + end;
    }
}
