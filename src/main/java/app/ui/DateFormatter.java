/*
 * Static helpers that convert, format and parse date strings with SimpleDateFormat, using the
 * dd-MM-yyyy pattern when a pattern is empty. Parse and format failures are caught inside each
 * method: the string methods then return an empty string and parseDate returns the current time.
 * An empty input, or one fixed sentinel timestamp compared ignoring case, is treated as having no
 * date.
 */
package app.ui;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public class DateFormatter {
    public static String convertDate(String date, @NonNull String inputFormat, @NonNull String outputFormat) {
        String _date = Objects.toString(date, "");
        String _in = Objects.toString(inputFormat, "").isEmpty() ? "dd-MM-yyyy" : inputFormat;
        String _out = Objects.toString(outputFormat, "").isEmpty() ? "dd-MM-yyyy" : outputFormat;

        try {
            // A blank date or the sentinel timestamp returns an empty string before any parsing is
            // tried.
            if (_date.isEmpty() || _date.equalsIgnoreCase("1900-01-01T00:00:00")) return "";
            Date formattedDate = null;

            try {
                // A parse failure leaves formattedDate null, so format then throws and the outer
                // catch turns that into an empty string.
                formattedDate = new SimpleDateFormat(_in).parse(_date);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new SimpleDateFormat(_out).format(formattedDate);
        } catch (Exception ignored) { }

        return "";
    }

    public static String formatDate(Date date, @NonNull String format) {
        String _format = Objects.toString(format, "").isEmpty() ? "dd-MM-yyyy" : format;

        if (date == null) return "";

        try {
            return new SimpleDateFormat(_format).format(date);
        } catch (Exception ignored) { }

        return "";
    }

    public static Date parseDate(String date, @NonNull String inputFormat) {
        String _in = inputFormat.isEmpty() ? "dd-MM-yyyy" : inputFormat;

        try {
            String _date = Objects.toString(date, "");

            // Blank or sentinel input returns the current time, just as a parse failure does, so
            // the result is never null.
            if (_date.isEmpty() || _date.equalsIgnoreCase("1900-01-01T00:00:00")) return new Date();
            Date formattedDate;

            try {
                formattedDate = new SimpleDateFormat(_in).parse(_date);
            } catch (Exception e) {
                e.printStackTrace();
                formattedDate = new Date();
            }

            return formattedDate;
        } catch (Exception ignored) { }

        return new Date();
    }

    public static String convertDateTimeZone(String date, @NonNull String inputFormat, @NonNull String outputFormat) {
        String _in = inputFormat.isEmpty() ? "dd-MM-yyyy" : inputFormat;
        String _out = Objects.toString(outputFormat, "").isEmpty() ? "dd-MM-yyyy" : outputFormat;

        try {
            String _date = Objects.toString(date, "");

            if (_date.isEmpty() || _date.equalsIgnoreCase("1900-01-01T00:00:00")) return "";
            Date formattedDate = null;

            try {
                SimpleDateFormat inputSdf = new SimpleDateFormat(_in);
                // The input is read as UTC and the output is written in Asia/Kolkata time, which
                // runs 5:30 ahead, so 18:30 UTC on one day comes out as 00:00 on the next day.
                inputSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                formattedDate = inputSdf.parse(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

            SimpleDateFormat outputSdf = new SimpleDateFormat(_out);
            outputSdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

            // As in convertDate, a failed parse leaves null here and ends in an empty string.
            return outputSdf.format(formattedDate);
        } catch (Exception ignored) { }

        return "";
    }
}
