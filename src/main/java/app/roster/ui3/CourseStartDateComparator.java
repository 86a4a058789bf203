/*
 * Orders Course objects by start date for sorting: order 0 sorts ascending, and any other order
 * value swaps the arguments to sort descending.
 */
package app.roster.ui3;

import kotlin.comparisons.ComparisonsKt;
import com.lordazo.features.stafftraining.domain.Course;
import java.util.Comparator;

public final class CourseStartDateComparator implements Comparator {
    public final int order;

    public CourseStartDateComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.order) {
            case 0:
                // compareValues ranks a null start date below any other, so nulls come first here
                // and last in the swapped branch.
                return ComparisonsKt.compareValues(((Course) first).getStartDate(), ((Course) second).getStartDate());
            default:
                return ComparisonsKt.compareValues(((Course) second).getStartDate(), ((Course) first).getStartDate());
        }
    }
}
