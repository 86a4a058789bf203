/*
 * Replays AppComposablesKt.HomeTopBar with twenty captured arguments: loading, expanded, pinned
 * and enabled states; badge, search, menu, filter and notification visibility flags; search and
 * dismiss callbacks; menu, filter, notification and profile click callbacks; title, subtitle and
 * search query; tonal elevation and container brush. Each invoke passes them through unchanged, in
 * constructor order, with the Composer it receives.
 */
package app.ui.appbar;

import app.util.AppComposablesKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda implements Function2 {
    public final boolean $loading;
    public final boolean $expanded;
    public final boolean $pinned;
    public final boolean $enabled;
    public final boolean $showBadge;
    public final boolean $showSearch;
    /**
     * $onSearchChange is the only one-argument callback; the other five callbacks take no
     * argument.
     */
    public final Function1 $onSearchChange;
    public final Function0 $onDismiss;
    public final boolean $showMenu;
    public final boolean $showFilter;
    public final boolean $showNotifications;
    public final Function0 $onMenuClick;
    public final Function0 $onFilterClick;
    public final Function0 $onNotificationsClick;
    public final Function0 $onProfileClick;
    public final String $title;
    public final String $subtitle;
    public final String $searchQuery;
    public final float $tonalElevation;
    /**
     * $containerColor holds a Brush rather than a single color and is handed to HomeTopBar as
     * given.
     */
    public final Brush $containerColor;

    public ScaffoldContentLambda(boolean loading, boolean expanded, boolean pinned, boolean enabled, boolean showBadge,
            boolean showSearch, Function1 onSearchChange, Function0 onDismiss, boolean showMenu, boolean showFilter,
            boolean showNotifications, Function0 onMenuClick, Function0 onFilterClick, Function0 onNotificationsClick,
            Function0 onProfileClick, String title, String subtitle, String searchQuery, float tonalElevation,
            Brush containerColor, int changedFlags) {
        this.$loading = loading;
        this.$expanded = expanded;
        this.$pinned = pinned;
        this.$enabled = enabled;
        this.$showBadge = showBadge;
        this.$showSearch = showSearch;
        this.$onSearchChange = onSearchChange;
        this.$onDismiss = onDismiss;
        this.$showMenu = showMenu;
        this.$showFilter = showFilter;
        this.$showNotifications = showNotifications;
        this.$onMenuClick = onMenuClick;
        this.$onFilterClick = onFilterClick;
        this.$onNotificationsClick = onNotificationsClick;
        this.$onProfileClick = onProfileClick;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$searchQuery = searchQuery;
        this.$tonalElevation = tonalElevation;
        this.$containerColor = containerColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The change flags come from updateChangedFlags with the fixed value 1, so every replay
        // passes HomeTopBar the same flags whatever p2 holds.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        AppComposablesKt.HomeTopBar(this.$loading, this.$expanded, this.$pinned, this.$enabled, this.$showBadge,
                this.$showSearch, this.$onSearchChange, this.$onDismiss, this.$showMenu, this.$showFilter,
                this.$showNotifications, this.$onMenuClick, this.$onFilterClick, this.$onNotificationsClick,
                this.$onProfileClick, this.$title, this.$subtitle, this.$searchQuery, this.$tonalElevation,
                this.$containerColor, composer, flags);
        return Unit.INSTANCE;
    }
}
