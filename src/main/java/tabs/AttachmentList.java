package tabs;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The tab row as its compiled callers call it, with the composer and the masks; each method hands
 * the call to the JVM form of its {@code @Composable}.
 */
public final class AttachmentList {

    private AttachmentList() {
    }

    /**
     * {@link PagerTabsKt#PagerTabs}. The callers pass false for both flags; the second one changes
     * nothing in the row.
     */
    public static void Tabs(List<?> titles, PagerState pagerState, boolean isScrollable, boolean secondFlag,
                            Function1 onTabSelected, Composer composer, int changed, int defaults) {
        PagerTabsKt.PagerTabs(titles, pagerState, isScrollable, onTabSelected, composer, 0);
    }
}
