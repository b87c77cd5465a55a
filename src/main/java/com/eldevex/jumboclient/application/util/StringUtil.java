package com.eldevex.jumboclient.application.util;

/**
 * Utility class for working with strings.
 */
public class StringUtil {

    /**
     * Unicode code point for a Zero Width Space (ZWSP), also know as "breaking
     * white space".
     */
    public static final char ZERO_WIDTH_SPACE_CHAR = 8203;

    /**
     * Unicode code point for a <i>Non-Breaking Space</i>, also known as
     * "non-breaking white space".
     */
    public static final char NON_BREAKING_SPACE_CHAR = 160;

    /**
     * Unicode code point for a <i>Non-Breaking Hyphen</i>, also known as
     * "non-breaking hyphen". Separator to connect numbers to words
     * example: 2 bags = 2‑bags (with NON_BREAKING_HYPHEN_CHAR)
     */
    public static final char NON_BREAKING_HYPHEN_CHAR = 8209;

    /**
     * Unicode code point for a <i>Word Joiner</i>, also known as
     * "non-breaking joiner".
     */
    public static final char WORD_JOINER_CHAR = 8288;


    /**
     * Method that extract the digits from a string
     * Example: 2 bags = 2
     *
     * @param string  string to be used
     *
     * @return string  output string
     */
    public static String extractDigits(String string) {
        String outputString = null;

        // Returns null when the input has no digit; a null input throws NullPointerException.
        if (string.matches(".*\\d.*")) {

            // All digit groups are joined together, so "2 bags of 10" gives "210".
            outputString = string.replaceAll("[^0-9]+", "");
        }

        return outputString;
    }

    public static String trimNonBreakingSpace(String string) {
        // The character is used as a regex; it has no special meaning there, so it matches
        // literally. trim then strips ordinary whitespace from both ends.
        return string.replaceAll(String.valueOf(NON_BREAKING_SPACE_CHAR), " ").trim();
    }

}
