package util.arraymap;

public abstract class DecimalDigitWriter {
    public static final int[] INT_POWERS_OF_TEN;
    public static final long[] LONG_POWERS_OF_TEN;

    static {
        // 19 longs hold 10^0 through 10^18, the largest power that fits in a long. 10 ints hold
        // 10^0 through 10^9.
        long[] longPowers = new long[19];
        LONG_POWERS_OF_TEN = longPowers;
        longPowers[0] = 1;
        for (int i = 1; i < longPowers.length; i++) {
            LONG_POWERS_OF_TEN[i] = LONG_POWERS_OF_TEN[i - 1] * 10;
        }
        int[] intPowers = new int[10];
        INT_POWERS_OF_TEN = intPowers;
        intPowers[0] = 1;
        for (int i = 1; i < INT_POWERS_OF_TEN.length; i++) {
            INT_POWERS_OF_TEN[i] = INT_POWERS_OF_TEN[i - 1] * 10;
        }
    }

    // Writes ASCII digits of value from the given power of ten down to 10^0 into buffer at offset,
    // optionally stopping once the remainder is zero; returns the next free offset.
    public static int writeDigits(long value, int digit, boolean stopAtZero, byte[] buffer, int offset) {
        // Long division runs while value exceeds int range or the digit position is beyond the int
        // table; the rest uses int division. For
        // example, writeDigits(1234, 3, false, buf, 0) writes "1234" and returns 4.
        while ((value > 2147483647L || digit >= INT_POWERS_OF_TEN.length) && (!stopAtZero || value > 0)) {
            long power = LONG_POWERS_OF_TEN[digit];
            long quotient = value / power;
            value -= power * quotient;
            // 48 is ASCII '0'. Each quotient must be 0..9, so digit must be at least the position
            // of value's highest digit.
            buffer[offset] = (byte) (48 + quotient);
            digit--;
            offset++;
        }
        int remaining = (int) value;
        while (digit >= 0 && (!stopAtZero || remaining > 0)) {
            int power = INT_POWERS_OF_TEN[digit];
            int quotient = remaining / power;
            remaining -= power * quotient;
            buffer[offset] = (byte) (48 + quotient);
            digit--;
            offset++;
        }
        return offset;
    }
}
