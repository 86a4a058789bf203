package app.schedule.ui;

import com.lordazo.features.staffcore.domain.model.BreakTimeComputation;

import java.util.Comparator;

import app.util.AppComposablesKt;

/**
 * Orders DefaultFromEC entries by getWorkHours through compareNullable. Elements of any other type
 * throw ClassCastException.
 */
public final class WorkHoursComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return AppComposablesKt.compareNullable(((BreakTimeComputation.DefaultFromEC) obj).getWorkHours(), ((BreakTimeComputation.DefaultFromEC) obj2).getWorkHours());
    }
}
