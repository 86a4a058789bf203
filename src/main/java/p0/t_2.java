package p0;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.helpers.HorizontalPagerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Foundation's horizontal pager in the short form that the compiled screens call: the state and the
 * page content (a page's scope, its index); the others stay at their defaults.
 */
public final class t_2 {
    private t_2() {
    }

    @SuppressWarnings("unchecked")
    public static void a(PagerState state, Modifier modifier, Object contentPadding, Object pageSize, float pageSpacing, Object alignment,
                         Object flingBehavior, boolean userScrollEnabled, Object key, Object connection, Function4 pageContent,
                         Composer composer, int changed, int defaults) {
        HorizontalPagerKt.HorizontalPager(state, modifier, defaults,
            (Function4<? super PagerScope, ? super Integer, ? super Composer, ? super Integer, Unit>) pageContent, composer, 0);
    }
}
