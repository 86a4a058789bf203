package app.schedule.ui;

import com.lordazo.features.staffcore.domain.model.BreakTimeComputation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders DefaultFromEC entries by getWorkHours through compareValues. Elements of any other type
 * throw ClassCastException.
 */
public final class WorkHoursComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((BreakTimeComputation.DefaultFromEC) obj).getWorkHours(), ((BreakTimeComputation.DefaultFromEC) obj2).getWorkHours());
    }
}
