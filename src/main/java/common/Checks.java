/*
 * Static guards that throw on a bad argument and otherwise return it unchanged, so a check can sit
 * inline in an assignment.
 */
package common;

/**
 * Argument checks that return the value they pass.
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T requireNonNull(final T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String requireNonEmpty(final String value) {
        // Null and "" both throw here, while a blank string such as " " passes.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

}
