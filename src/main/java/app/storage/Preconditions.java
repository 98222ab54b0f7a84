/*
 * Static argument checks that throw NullPointerException naming the argument. A string counts as
 * blank when it is null or only whitespace, such as "  ".
 */
package app.storage;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(String name, Object o) {
        if (o == null) {
            throw new NullPointerException(name + " should not be null");
        }
    }

    public static void checkNotEmpty(String name, String o) {
        if (isBlank(o)) {
            throw new NullPointerException(name + " should not be null or empty");
        }
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
