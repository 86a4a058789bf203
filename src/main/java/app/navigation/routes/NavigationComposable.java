/*
 * Composable navigation content that shows one of four picker screens, chosen by routeId. It hands
 * each picker a SavedStateSetter built on the saved-state handle of the back-stack entry below the
 * current one. Case 0 uses the "selectPhoneCode" key, the same key ResultHandlerSuspendLambda
 * removes; the other cases use "SelectCountry".
 */
package app.navigation.routes;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;

import androidx.lifecycle.SavedStateHandle;

import app.navigation3.NavAction;
import app.navigation3.NavigationActions;
import app.wallet.ui.WalletUiScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class NavigationComposable implements Function4 {
    /**
     * 0 to 2 select a fixed picker setup; any other value takes the default branch.
     */
    public final int routeId;
    public final NavController navController;

    public NavigationComposable(int routeId, NavController navController) {
        this.routeId = routeId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object animatedScope, Object backStackEntry, Object composerObject, Object changed) {
        // Every branch casts composerObject to Composer, so invoke must be called from a
        // composition with a Composer as its third argument.
        switch (this.routeId) {
            case 0: {
                Composer composer = (Composer) composerObject;
                NavController navController = this.navController;
                // previousEntry may be null. In that case SavedStateSetter receives a null saved-state
                // handle instead of failing.
                NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
                SavedStateHandle savedStateHandle = previousEntry != null ? previousEntry.getSavedStateHandle() : null;
                // The back action is a NavigationAction with tag 8 on the same navController, and
                // the picker's result goes through SavedStateSetter tag 0 on the previous entry's
                // handle.
                WalletUiScreens.PickerScreen(new NavigationAction(8, navController), "selectPhoneCode", false, new SavedStateSetter(savedStateHandle, 0), composer, 48, 4);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                NavController navController = this.navController;
                // Each branch looks up the previous entry at composition time, so the handle
                // belongs to whichever entry is below when this runs.
                NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
                SavedStateHandle savedStateHandle = previousEntry != null ? previousEntry.getSavedStateHandle() : null;
                // This differs from case 0 only in its back action, its key, the SavedStateSetter tag and
                // the trailing flag arguments.
                WalletUiScreens.PickerScreen(new NavigationActions(5, navController), "SelectCountry", false, new SavedStateSetter(savedStateHandle, 1), composer, 432, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                NavController navController = this.navController;
                NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
                SavedStateHandle savedStateHandle = previousEntry != null ? previousEntry.getSavedStateHandle() : null;
                // Matches case 1 except that the back action is a NavAction with tag 2 and the
                // setter tag is 2.
                WalletUiScreens.PickerScreen(new NavAction(2, navController), "SelectCountry", false, new SavedStateSetter(savedStateHandle, 2), composer, 432, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                NavController navController = this.navController;
                NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
                SavedStateHandle savedStateHandle = previousEntry != null ? previousEntry.getSavedStateHandle() : null;
                // The SavedStateSetter tag here is 3 regardless of routeId, so every unknown id is
                // reported as 3.
                WalletUiScreens.PickerScreen(new NavigationActions(4, navController), "SelectCountry", false, new SavedStateSetter(savedStateHandle, 3), composer, 48, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
