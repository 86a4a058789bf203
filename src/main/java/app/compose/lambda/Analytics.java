package app.compose.lambda;

import androidx.compose.runtime.Composer;

import uihelpers.LoadingPlaceholderKt;

/**
 * The compiled-form item rows of ItemsLambda: a list's rows while its data loads, each the shared
 * loading placeholder (uihelpers.loadingPlaceholder).
 */
public final class Analytics {
    private Analytics() {
    }

    public static void ItemRow(Composer composer, int changed) {
        LoadingPlaceholderKt.loadingPlaceholder(null, composer, 0);
    }
}
