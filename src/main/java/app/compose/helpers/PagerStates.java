package app.compose.helpers;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** The short form in which the screens remember a pager's state. */
public final class PagerStates {
    private PagerStates() {
    }

    /**
     * The pager state remembered (and saved) in this composition, at initialPage, with the page
     * count that pageCount gives; bit 2 of defaults leaves the page offset at 0.
     */
    public static PagerState rememberPager(int initialPage, Function0 pageCount, Composer composer, int changed, int defaults) {
        return PagerStateKt.rememberPagerState(initialPage, 0.0f, pageCount, composer, changed, defaults);
    }
}
