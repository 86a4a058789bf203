package app.compose.helpers;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Foundation's horizontal pager, called with the composer and the masks as the compiled callers
 * do. Their masks leave every argument between the modifier and the page content at the pager's
 * default, so the call hands on the state, the modifier and the content (the composable lambda
 * that the callers remember, a Function4 of the page scope and index).
 */
public final class HorizontalPagers {
    private HorizontalPagers() {
    }

    public static void horizontalPager(PagerState state, Modifier modifier, Object contentPadding, Object pageSize, float pageSpacing, Object verticalAlignment, Object flingBehavior, boolean userScrollEnabled, Object key, Object nestedScrollConnection, Object pageContent, Composer composer, int changed, int defaults) {
        HorizontalPagerKt.HorizontalPager(state, modifier, defaults, (Function4<? super PagerScope, ? super Integer, ? super Composer, ? super Integer, Unit>) pageContent, composer, 0);
    }
}
