/*
 * Integer arithmetic modulo the prime 929, using tables of powers of 3 and their logarithms so
 * that multiply and inverse become table lookups.
 */
package quanoto;

import app.tagged.FieldElement;

public final class GaloisField {
    public static final GaloisField instance = new GaloisField();
    public final int[] logs;
    public final int[] powers;
    public final FieldElement zero;
    public final FieldElement one;

    public GaloisField() {
        logs = new int[929];
        powers = new int[929];
        // powers of the generator 3 modulo 929 and their discrete logarithms
        int val = 1;
        for (int i = 0; i < 929; i++) {
            powers[i] = val;
            val = (val * 3) % 929;
        }
        // powers has 929 entries, so inverse(1) can read powers[928], which is 1. This loop stops
        // at 928 so that logs[1] stays 0 instead of being overwritten with 928.
        for (int i = 0; i < 928; i++) {
            logs[powers[i]] = i;
        }
        zero = new FieldElement(this, new int[]{0});
        one = new FieldElement(this, new int[]{1});
    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        // Example: multiply(3, 9) adds logs 1 and 2 to get exponent 3 and returns powers[3], which
        // is 27.
        int exponent = (logs[a] + logs[b]) % 928;
        return powers[exponent];
    }

    public final int inverse(int a) {
        if (a == 0) throw new ArithmeticException();
        return powers[928 - logs[a]];
    }
}
