package util;

/**
 * Checks over primitive arrays.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** True when at least one element is true; false for an empty array. */
    public static boolean anyTrue(boolean[] values) {
        for (boolean value : values) {
            if (value) {
                return true;
            }
        }
        return false;
    }

    /** True when values holds value. */
    public static boolean contains(int[] values, int value) {
        for (int item : values) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
