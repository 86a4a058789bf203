/*
 * Value holder with field-by-field equality, a hash that agrees with it, and a bracketed text form
 * showing the pattern's value in place of the pattern.
 */
package app.model.pairs;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

import java.util.Objects;

/**
 * Immutable holder of two DataCharacter values and one FinderPattern (ZXing's RSS expanded pair); any
 * of the three may be null.
 */
public final class ResultTriple {
    public final DataCharacter first;
    public final DataCharacter second;
    public final FinderPattern third;

    public ResultTriple(DataCharacter first, DataCharacter second, FinderPattern third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ResultTriple)) {
            return false;
        }

        ResultTriple other = (ResultTriple) obj;
        // Objects.equals makes a null slot equal only to a null slot in the same position.
        return Objects.equals(this.first, other.first) &&
                Objects.equals(this.second, other.second) &&
                Objects.equals(this.third, other.third);
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps a null slot to 0, so equal triples always hash alike.
        int h1 = Objects.hashCode(this.first);
        int h2 = Objects.hashCode(this.second);
        int h3 = Objects.hashCode(this.third);
        // XOR ignores order: swapping first and second gives the same hash even though equals then
        // fails, which only costs a collision.
        return h1 ^ h2 ^ h3;
    }

    @Override
    public final String toString() {
        // Output looks like "[ a , b : null ]" when third is null.
        StringBuilder sb = new StringBuilder("[ ")
                .append(this.first)
                .append(" , ")
                .append(this.second)
                .append(" : ");

        if (this.third == null) {
            sb.append("null");
        } else {
            // Prints the value of third rather than third itself.
            sb.append(this.third.getValue());
        }

        sb.append(" ]");
        return sb.toString();
    }
}
