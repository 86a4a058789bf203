package app.ui.sorting;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Both arguments are cast to String, so non-String elements throw ClassCastException. Nulls are
 * passed on to compareValues.
 */
public final class StringNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues((String) obj, (String) obj2);
    }
}
