/*
 * Gives a reusable Comparator over Strings for sorting, holding no state apart from its
 * constructor argument.
 */
package app.ui.lambdas5;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares Strings through compareValues. Variants 0 and 1 are identical; any other variant
 * swaps the arguments, reversing the order.
 */
public final class StringComparator implements Comparator {
    public final int variant;

    public StringComparator(int v) {
        this.variant = v;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (variant) {
            case 0:
                String first = (String) a;
                String second = (String) b;
                return ComparisonsKt.compareValues(first, second);
            case 1:
                String one = (String) a;
                String two = (String) b;
                return ComparisonsKt.compareValues(one, two);
            default:
                String valueB = (String) b;
                String valueA = (String) a;
                return ComparisonsKt.compareValues(valueB, valueA);
        }
    }
}
