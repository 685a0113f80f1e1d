/*
 * The gap string is built once and placed between each pair of chars, never before the first or
 * after the last.
 */
package com.quadalin.wannengcamera.fileutil;

/**
 * Letter spacing for platforms without Paint.setLetterSpacing: puts round(space) no-break spaces
 * between the characters.
 */
public class TextSpacingUtils {

    public static String addWordSpacing(String text, float space) {
        if (text == null || text.length() < 2) {
            return text;
        }
        StringBuilder gap = new StringBuilder();
        // Math.round rounds half up, so "ab" with space 1.5 gives a, two no-break spaces, then b;
        // space below 0.5 gives none.
        for (int i = 0; i < Math.round(space); i++) {
            gap.append('\u00A0');
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) {
                builder.append(gap);
            }
            builder.append(text.charAt(i));
        }
        return builder.toString();
    }
}
