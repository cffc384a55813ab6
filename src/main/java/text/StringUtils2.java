package text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** Kotlin-style string helpers: split on any delimiter, contains and startsWith with a case flag. */
public final class StringUtils2 {

    public static List split(String text, String[] delimiters) {
        StringBuilder regex = new StringBuilder();
        for (String delimiter : delimiters) {
            regex.append(regex.length() == 0 ? "" : "|").append(Pattern.quote(delimiter));
        }
        return new ArrayList<>(Arrays.asList(text.split(regex.toString(), -1)));
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        return ignoreCase ? text.toLowerCase().contains(part.toLowerCase()) : text.contains(part);
    }

    public static boolean containsText(String text, String part, boolean ignoreCase) {
        return contains(text, part, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean isBlank(String text) {
        return text.trim().isEmpty();
    }
}
