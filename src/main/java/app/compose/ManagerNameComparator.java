package app.compose;

import app.util.AppComposablesKt;

import com.lordazo.features.core.domain.model.Manager;

import java.util.Comparator;

public final class ManagerNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Orders managers by name through compareNullable; non-Manager arguments throw
        // ClassCastException.
        return AppComposablesKt.compareNullable(
                ((Manager) first).getName(),
                ((Manager) second).getName());
    }
}
