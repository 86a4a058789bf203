package app.roster.ui5;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The list pages of the request screens, called with the composer and the changed mask as the
 * compiled callers do. Each method hands the call to the JVM form of its {@code @Composable}.
 */
public final class AppColors {

    private AppColors() {
    }

    /** The approval log of {@link ApprovalLogKt#ApprovalLog}. */
    public static void ItemList(List<?> levels, boolean isLoading, Function2 onExpandedChange, Composer composer, int changed) {
        ApprovalLogKt.ApprovalLog(levels, isLoading, onExpandedChange, composer, 0);
    }
}
