package app.ui.sorting;

import app.util.AppComposablesKt;

import java.util.Comparator;

/**
 * Both arguments are cast to String, so non-String elements throw ClassCastException. Nulls are
 * passed on to compareNullable.
 */
public final class StringNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return AppComposablesKt.compareNullable((String) obj, (String) obj2);
    }
}
