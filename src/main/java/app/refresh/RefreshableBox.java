/*
 * Forwards pull-to-refresh calls to PullRefreshContainer.
 */
package app.refresh;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.home.ui.HomeScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The pull-to-refresh box (HomeScreenKt.PullRefreshContainer) as the compiled screens call it. */
public final class RefreshableBox {
    private RefreshableBox() {
    }

    public static void Content(Modifier modifier, boolean refreshing, Function0 onRefresh, Function2 content, Composer composer,
                               int changed, int defaults) {
        // All arguments pass through unchanged, including the composer and its changed and
        // defaults masks, so callers' masks must follow PullRefreshContainer's parameter order.
        HomeScreenKt.INSTANCE.PullRefreshContainer(modifier, refreshing, onRefresh, content, composer, changed, defaults);
    }
}
