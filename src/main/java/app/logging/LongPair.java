/*
 * Holds two mutable longs tagged with a kind. Only kind 1 prints as numerator/denominator, so 3
 * and 4 give "3/4", and other kinds use the default Object text.
 */
package app.logging;

public final class LongPair {
    public long denominator;
    public final int kind;
    public long numerator;

    public LongPair(long a, long b) {
        this.kind = 1;
        this.numerator = a;
        this.denominator = b;
    }

    public LongPair(int kind) {
        this.kind = kind;
    }

    /**
     * The kind argument is ignored, and this constructor always tags the pair as kind 2.
     */
    public LongPair(int kind, long numerator, long denominator) {
        this.kind = 2;
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final String toString() {
        if (this.kind != 1) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.numerator);
        sb.append("/");
        sb.append(this.denominator);
        return sb.toString();
    }
}
