/*
 * Pulls an int out of free text by keeping only its digit characters and rounding the parsed
 * value, so every non-digit character, a decimal point or minus sign included, is dropped.
 * parseNumber goes through extractNumber and so returns the same value.
 */
package app.ui;

import java.util.Objects;

public class NumberParser {
    public static int extractNumber(String str) {
        Double result = 0.0;
        str = Objects.toString(str, "").trim();

        StringBuffer alphaOut = new StringBuffer();
        StringBuffer digiOut = new StringBuffer();
        StringBuffer symbolOut = new StringBuffer();

        if(str==null || str.length()<=0) {
            // Empty or blank input calls parseNumber("0"), which calls back into extractNumber
            // with "0" and returns 0.
            return parseNumber(digiOut.toString().trim().length()==0?"0":digiOut.toString());
        }

        for( int i=0;i<str.length();i++ )
        {
            if( Character.isDigit(str.charAt(i)) )
                digiOut.append(str.charAt(i));
            else if( Character.isAlphabetic(str.charAt(i)) )
                alphaOut.append(str.charAt(i));
            else if( !Character.isAlphabetic(str.charAt(i)) && !Character.isDigit(str.charAt(i))  )
                symbolOut.append(str.charAt(i));
        }

        try {
            // For example, "Rs 1,250.75" keeps the digits 125075 and returns 125075; text with no
            // digits parses an empty string, which fails and leaves 0.
            result = Double.parseDouble(Objects.toString(digiOut.toString(), "").trim());
        } catch (Exception ignored) { }

        return (int) Math.round(result);
    }

    public static int parseNumber(String str) {
        Double result = 0.0;
        str = Objects.toString(str, "").trim();

        try {
            // The int from extractNumber is turned back into text and parsed again, so the result
            // equals extractNumber(str).
            result = Double.parseDouble(Objects.toString(extractNumber(str), "").trim());
        } catch (Exception ignored) { }

        return (int) Math.round(result);
    }
}
