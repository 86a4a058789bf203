package Lg;

import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import app.attachment.SessionStore;
import Ng.ConstraintLinks;
import app.radar.QuickMenuScaffoldKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import java.util.Collections;
import java.util.List;

/**
 * The app's screen scaffold as the compiled callers call it: every argument of
 * {@link QuickMenuScaffoldKt#AppScaffold}, its three changed masks and its defaults mask, handed on as they
 * come. The nav graphs' composable destinations and nested graphs (Navigation Compose's
 * NavGraphBuilder.composable and navigation), as the compiled graphs call them, with the
 * transitions erased.
 */
public final class ScreenBuilders {

    private ScreenBuilders() {
    }

    /** A text size of size's sp that the user's font scale leaves as it is, packed as the text fields take it. */
    public static long nonScaledSp(Object size, Composer composer) {
        return D5.BackAndTextSizes.nonScaledPacked(size, composer);
    }

    public static void appScaffold(ScaffoldState scaffoldState, SessionStore sharedPrefs, String title, boolean showSearch,
                         boolean showFilter, boolean showAdd, boolean showMore, boolean showNotifications,
                         String selectedMenu, String subtitle, String actionLabel, Function0 onSearchClick,
                         Function0 onFilterClick, Function1 onQuickMenuItemSelected, Function0 onAddClick,
                         Function0 onNavigationIconPressed, Function0 onMoreClick, Function0 onNotificationsClick,
                         boolean showNavigationIcon, boolean useMenuIcon, boolean showTitle,
                         Function2 floatingActionButton, boolean showQuickMenu, boolean isFloatingActionButtonDocked,
                         int floatingActionButtonPosition, float topBarElevation, Brush topBarBrush,
                         Function2 bottomBar, Function3 content, Composer composer, int changed, int changed1,
                         int changed2, int defaults) {
        QuickMenuScaffoldKt.AppScaffold(scaffoldState, sharedPrefs, title, showSearch, showFilter, showAdd, showMore,
                showNotifications, selectedMenu, subtitle, actionLabel, onSearchClick, onFilterClick,
                onQuickMenuItemSelected, onAddClick, onNavigationIconPressed, onMoreClick, onNotificationsClick,
                showNavigationIcon, useMenuIcon, showTitle, floatingActionButton, showQuickMenu,
                isFloatingActionButtonDocked, floatingActionButtonPosition, topBarElevation, topBarBrush, bottomBar,
                content, composer, changed, changed1, changed2, defaults);
    }

    /**
     * composable(route, arguments, enter, exit, popEnter, popExit, content). The defaults mask's
     * bit 2 stands for arguments left out (an empty list); deep links are none and the size
     * transform the default.
     */
    public static void composable(NavGraphBuilder builder, String route, List arguments, Function1 enterTransition,
                         Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition,
                         Function4 content, int defaults) {
        List args = (defaults & 2) != 0 || arguments == null ? Collections.emptyList() : arguments;
        NavGraphBuilderKt.composable(builder, route, args, Collections.emptyList(), enterTransition, exitTransition,
                popEnterTransition, popExitTransition, null, content);
    }

    /** navigation(startDestination, route) { graph }: a nested graph with the host's transitions. */
    public static void navigation(NavGraphBuilder builder, String startDestination, String route, Function1 graph) {
        NavGraphBuilderKt.navigation(builder, startDestination, route, Collections.emptyList(),
                Collections.emptyList(), null, null, null, null, null, graph);
    }

    /**
     * Links a top or bottom side to anchor. Bit 2 of defaults drops margin (0 dp is used); the
     * margin kept while the anchor is gone is always 0 dp.
     */
    public static void linkTo(HorizontalAnchorable side, ConstraintLayoutBaseScope.HorizontalAnchor anchor, float margin, int defaults) {
        ConstraintLinks.linkHorizontal(side, anchor, (defaults & 2) != 0 ? 0.0f : margin);
    }
}
