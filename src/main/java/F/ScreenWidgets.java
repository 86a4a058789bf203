package F;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import spinner.SortSpinnerKt;

/** The sort spinner, called with the composer and the masks as the compiled callers do. */
public final class ScreenWidgets {
    private ScreenWidgets() {
    }

    @SuppressWarnings("unchecked")
    public static void sortSpinner(Modifier modifier, Modifier menuModifier, long color, List items, int selectedIndex, Function1 onValueChange, Composer composer, int changed, int defaults) {
        SortSpinnerKt.SortSpinner(modifier, menuModifier, color, (List<String>) items, selectedIndex, onValueChange, composer, changed, defaults);
    }

    /** The chat room's shifts dialog (onError is its load error's slot: the errors show through the screen's own). */
    public static void shiftsDialog(String title, List options, boolean loading, Function0 onDismiss, Function1 onPick, Function1 onError, Composer composer, int changed) {
        app.chat.ChatRoomDialogs.ShiftsDialog(title, options, loading, onDismiss, onPick, composer, 0);
    }

    /** The tabs over a pager ({@link app.ui.tabs.FilterTabsKt#PagerTabRow}): the pager's page selected, a pick handed to onSelect. */
    @SuppressWarnings("unchecked")
    public static void pagerTabRow(List tabs, androidx.compose.foundation.pager.PagerState pagerState, boolean scrollable, boolean divider, Function1 onSelect, Composer composer, int changed, int defaults) {
        app.ui.tabs.FilterTabsKt.PagerTabRow(tabs, pagerState, onSelect, composer, 0);
    }
}
