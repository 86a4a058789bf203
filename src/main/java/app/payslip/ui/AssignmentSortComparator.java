/*
 * Descending comparator whose mode is fixed at construction: mode 0 orders Assignment objects by
 * start date, while mode 1 and any other value order plain strings in reverse natural order.
 */
package app.payslip.ui;

import kotlin.comparisons.ComparisonsKt;

import com.lordazo.features.staffcore.domain.model.Assignment;

import java.util.Comparator;

public final class AssignmentSortComparator implements Comparator {
    public final int sortKey;

    public AssignmentSortComparator(int i) {
        this.sortKey = i;
    }

    // All orderings are descending
    @Override
    public final int compare(Object a, Object b) {
        switch (sortKey) {
            case 0:
                // compareValues ranks null below any value, so with the arguments swapped, null
                // start dates sort last.
                return ComparisonsKt.compareValues(((Assignment) b).getStartDate(), ((Assignment) a).getStartDate());
            case 1:
                return ComparisonsKt.compareValues(((String) b), ((String) a));
            default:
                return ComparisonsKt.compareValues(((String) b), ((String) a));
        }
    }
}
