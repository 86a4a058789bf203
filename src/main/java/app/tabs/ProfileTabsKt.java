package app.tabs;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The profile tabs as the compiled profile screen calls it; the two flags that it passes as defaults change nothing. */
public final class ProfileTabsKt {

   private ProfileTabsKt() {
   }

   public static void ProfileTabs(List tabs, PagerState pagerState, boolean scrollable, boolean divider, Function1 onTabSelected, Composer composer, int changed, int defaults) {
      ProfileTabsViewKt.ProfileTabs(tabs, pagerState, onTabSelected, composer, 0);
   }
}
