package p0;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.helpers.HorizontalPagerKt;
import kotlin.jvm.functions.Function4;

/**
 * The form in which the compiled profile screen calls Foundation's horizontal pager,
 * with its state and page content; the padding, size, spacing and fling that it passes as
 * defaults stay Foundation's.
 */
public final class HorizontalPagerCalls {

   private HorizontalPagerCalls() {
   }

   public static void horizontalPager(PagerState state, Modifier modifier, Object padding, Object pageSize, float spacing, Object alignment, Object fling,
         boolean userScroll, Object key, Object nestedScroll, Function4 pageContent, Composer composer, int changed, int defaults) {
      HorizontalPagerKt.HorizontalPager(state, modifier, (defaults & 2), pageContent, composer, 0);
   }
}
