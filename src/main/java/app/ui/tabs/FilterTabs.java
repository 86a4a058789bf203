package app.ui.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The filter tabs, called with the composer and the masks as the compiled callers do. */
public final class FilterTabs {
    private FilterTabs() {
    }

    /** {@link FilterTabsKt#FilterTabRow}; the colour (0, unspecified) and the defaults mask are not read. */
    public static void Tabs(Modifier modifier, Modifier tabsModifier, long color, List options, int selected, Function1 onSelect, Composer composer, int changed, int defaults) {
        FilterTabsKt.FilterTabRow(modifier, tabsModifier, options, selected, onSelect, composer, 0);
    }
}
