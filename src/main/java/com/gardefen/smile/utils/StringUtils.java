package com.gardefen.smile.utils;

/**
 * String utils helper
 */
public class StringUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * True also for a string of spaces, tabs or line breaks only.
     */
    public static boolean isNullOrWhitespace(String value) {
        return value == null || value.trim().isEmpty();
    }
}
