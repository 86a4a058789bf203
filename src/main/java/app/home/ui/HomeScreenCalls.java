package app.home.ui;

import android.content.Context;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import app.attachment2.AttachmentViewModel;
import app.clockin.actions.StaffViewModel;
import app.navigation2.RouteCallback;
import app.navigation3.NavAction;
import forms.FormNavigator;
import kotlin.jvm.functions.Function0;

/**
 * Calls HomeScreenKt's composables in their JVM form (parameters, then the composer and the
 * changed masks), for callers that hold a composer: Kotlin can't pass one to a
 * {@code @Composable}, Java can. The second mask (the eleventh and twelfth parameters) is 0,
 * nothing known.
 */
public final class HomeScreenCalls {

    private HomeScreenCalls() {
    }

    public static void HomeScreen(Context context, boolean isManager, FormNavigator loadingDialog, ScaffoldState scaffoldState, StaffViewModel viewModel, AttachmentViewModel attachmentViewModel, Function0 onMenu, NavAction onNotifications, NavAction onChat, RouteCallback onAssignmentSelected, Function0 onBack, NavAction onOpenFile, Composer composer, int changed) {
        HomeScreenKt.HomeScreenContent(context, isManager, loadingDialog, scaffoldState, viewModel, attachmentViewModel, onMenu, onNotifications, onChat, onAssignmentSelected, onBack, onOpenFile, composer, changed, 0);
    }
}
