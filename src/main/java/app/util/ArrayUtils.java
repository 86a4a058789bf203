package app.util;

/** The array tests that the compiled screens call. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Whether any of values is true. */
    public static boolean anyTrue(boolean[] values) {
        for (boolean value : values) {
            if (value) {
                return true;
            }
        }
        return false;
    }

    /** Whether values holds value. */
    public static boolean contains(int[] values, int value) {
        for (int item : values) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
