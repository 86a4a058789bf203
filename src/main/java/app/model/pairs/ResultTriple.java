package app.model.pairs;

import Z8.b_2;
import Z8.c_2;

import j$.util.Objects;

/**
 * Immutable holder of two b_2 values and one c_2; any of the three may be null.
 */
public final class ResultTriple {
    public final b_2 first;
    public final b_2 second;
    public final c_2 third;

    public ResultTriple(b_2 first, b_2 second, c_2 third) {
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
        // Null-aware field-by-field equality, which keeps equals consistent with hashCode below.
        return Objects.equals(this.first, other.first) &&
                Objects.equals(this.second, other.second) &&
                Objects.equals(this.third, other.third);
    }

    @Override
    public final int hashCode() {
        int h1 = Objects.hashCode(this.first);
        int h2 = Objects.hashCode(this.second);
        int h3 = Objects.hashCode(this.third);
        // XOR makes the hash symmetric: swapping first and second gives the same hash, and equal
        // first and second cancel to 0.
        return h1 ^ h2 ^ h3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[ ")
                .append(this.first)
                .append(" , ")
                .append(this.second)
                .append(" : ");

        if (this.third == null) {
            sb.append("null");
        } else {
            // Prints the field a of third rather than third itself.
            sb.append(this.third.a);
        }

        sb.append(" ]");
        return sb.toString();
    }
}
