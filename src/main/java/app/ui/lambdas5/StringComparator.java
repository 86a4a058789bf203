package app.ui.lambdas5;

import java.util.Comparator;

import app.util.AppComposablesKt;

/**
 * Compares Strings through compareNullable. Variants 0 and 1 are identical; any other variant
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
                // Non-String arguments throw ClassCastException.
                String first = (String) a;
                String second = (String) b;
                return AppComposablesKt.compareNullable(first, second);
            case 1:
                String one = (String) a;
                String two = (String) b;
                return AppComposablesKt.compareNullable(one, two);
            default:
                String valueB = (String) b;
                String valueA = (String) a;
                return AppComposablesKt.compareNullable(valueB, valueA);
        }
    }
}
