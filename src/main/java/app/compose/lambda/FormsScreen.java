package app.compose.lambda;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import app.navigation.routes.NavActionHandler;

import java.util.List;

/**
 * The compiled-form callers' FormsScreen.showScreen (app.form.ListContent, MultiListContent): they
 * pass one changed mask and the default mask; the changed masks go on as 0 (each argument
 * compared), the default mask as it is.
 */
public final class FormsScreen {
    private FormsScreen() {
    }

    public static void showScreen(String title, boolean useFilter, boolean expandable, boolean selectable, List formItems,
                                  List firstItems, List secondItems, List thirdItems, List fourthItems,
                                  LazyListState allState, LazyListState pendingState, LazyListState approvedState, LazyListState rejectedState,
                                  LazyListState firstState, LazyListState secondState, LazyListState thirdState, LazyListState fourthState,
                                  NavActionHandler callbacks, Composer composer, int changed, int defaults) {
        FormsScreenKt.showScreen(title, useFilter, expandable, selectable, formItems, firstItems, secondItems, thirdItems, fourthItems,
                allState, pendingState, approvedState, rejectedState, firstState, secondState, thirdState, fourthState,
                callbacks, composer, 0, 0, defaults);
    }
}
