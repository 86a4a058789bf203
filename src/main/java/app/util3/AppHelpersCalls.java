package app.util3;

import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import app.attachment.SessionStore;
import app.compose.ManagerViewModel;
import app.navigation.routes.NavEventHandler;
import app.navigation.routes.RouteNavigator;
import app.navigation2.RouteCallback;
import app.navigation3.NavigationActions;
import kotlin.jvm.functions.Function0;

/**
 * Calls the composables of AppHelpers.kt in their JVM form (parameters, then the composer and the
 * changed masks), for callers that hold a composer: Kotlin can't pass one to a
 * {@code @Composable}, Java can. The second mask (the eleventh and twelfth parameters) is 0,
 * nothing known.
 */
public final class AppHelpersCalls {

    private AppHelpersCalls() {
    }

    public static void AssociatesTabs(boolean fromEvents, SessionStore sessionStore, ScaffoldState scaffoldState, ManagerViewModel viewModel, Function0 onBack, NavEventHandler onModuleSelected, NavigationActions onNotifications, RouteNavigator onOpenProfile, NavigationActions onChat, RouteCallback onViewLeaveBalance, NavigationActions onOpenFile, Function0 onMenu, Composer composer, int changed) {
        AppHelpersKt.AssociatesTabsContent(fromEvents, sessionStore, scaffoldState, viewModel, onBack, onModuleSelected, onNotifications, onOpenProfile, onChat, onViewLeaveBalance, onOpenFile, onMenu, composer, changed, 0);
    }

    public static void DateRow(androidx.compose.ui.Modifier modifier, boolean isStart, String text, boolean enabled, Function0 onClick, Composer composer, int changed) {
        DateRowKt.DateRow(modifier, isStart, text, enabled, onClick, composer, changed);
    }
}
