/*
 * Zero-argument action that starts one of three coroutines on a held scope, chosen by index, and
 * gives each one the same state and navController. It returns Unit right after launching, without
 * waiting for the coroutine.
 */
package app.navigation.routes;

import androidx.navigation.NavController;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material.ScaffoldState;

import app.navigation3.HomeProfileLauncher;
import app.navigation3.StaffSyncCoroutine;

public final class NavigationAction2 implements Function0 {
    /**
     * 0 selects ProfileNavigationJob, 1 selects HomeProfileLauncher, and every other value selects
     * StaffSyncCoroutine.
     */
    public final int index;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Z1_2 state;
    public final K_2 navController;

    public NavigationAction2(kotlinx.coroutines.CoroutineScope scope, Z1_2 state, K_2 navController, int index) {
        this.index = index;
        this.scope = scope;
        this.state = state;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        K_2 navController = this.navController;
        Z1_2 state = this.state;
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        // Each branch launches on the main dispatcher with default start and passes a null
        // continuation to the coroutine's constructor.
        switch (index) {
            case 0: {
                mi.f_2 defaultDispatcher = Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ProfileNavigationJob(state, navController, null));
                return Unit.INSTANCE;
            }
            case 1: {
                mi.f_2 defaultDispatcher = Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeProfileLauncher(state, navController, null));
                return Unit.INSTANCE;
            }
            // Any index other than 0 or 1, including negative values, lands here.
            default: {
                mi.f_2 defaultDispatcher = Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StaffSyncCoroutine(state, navController, null));
                return Unit.INSTANCE;
            }
        }
    }
}
