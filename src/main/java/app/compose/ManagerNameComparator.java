package app.compose;

import kotlin.comparisons.ComparisonsKt;

import com.lordazo.features.core.domain.model.Manager;

import java.util.Comparator;

public final class ManagerNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Orders managers by name through compareValues; non-Manager arguments throw
        // ClassCastException.
        return ComparisonsKt.compareValues(
                ((Manager) first).getName(),
                ((Manager) second).getName());
    }
}
