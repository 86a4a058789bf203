/*
 * Orders Assignment objects by start date, ascending for variant 0 and descending for any other
 * variant by swapping the arguments. compareValues ranks null below any value, so missing dates
 * come first in ascending order and last in descending order.
 */
package app.home;

import com.lordazo.features.staffcore.domain.model.Assignment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StartDateComparator implements Comparator {
    public final int variant;

    public StartDateComparator(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.variant) {
            case 0:
                return ComparisonsKt.compareValues(((Assignment) a).getStartDate(), ((Assignment) b).getStartDate());
            default:
                // Reverse order: newest start date first
                return ComparisonsKt.compareValues(((Assignment) b).getStartDate(), ((Assignment) a).getStartDate());
        }
    }
}
