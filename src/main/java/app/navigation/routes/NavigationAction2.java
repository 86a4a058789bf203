package app.navigation.routes;

import androidx.navigation.NavController;

import fi.G_2;
import fi.O_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material.ScaffoldState;

import app.navigation3.HomeProfileLauncher;
import app.navigation3.StaffSyncCoroutine;

/**
 * Action that launches one of three navigation coroutines on `scope`. Index 0 and 1 are specific,
 * and every other index runs StaffSyncCoroutine.
 */
public final class NavigationAction2 implements Function0 {
    public final int index;
    public final ki.e_2 scope;
    public final ScaffoldState state;
    public final NavController navController;

    public NavigationAction2(ki.e_2 scope, ScaffoldState state, NavController navController, int index) {
        this.index = index;
        this.scope = scope;
        this.state = state;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        NavController navController = this.navController;
        ScaffoldState state = this.state;
        ki.e_2 scope = this.scope;
        switch (index) {
            case 0: {
                mi.f_2 defaultDispatcher = O_2.a;
                // The coroutine is launched, not awaited, so invoke returns immediately.
                // Cancelling `scope` also cancels the navigation work.
                G_2.v(scope, ki.o_2.a, null, new ProfileNavigationJob(state, navController, null), 2);
                return Unit.INSTANCE;
            }
            case 1: {
                mi.f_2 defaultDispatcher = O_2.a;
                G_2.v(scope, ki.o_2.a, null, new HomeProfileLauncher(state, navController, null), 2);
                return Unit.INSTANCE;
            }
            default: {
                mi.f_2 defaultDispatcher = O_2.a;
                // Any index above 1, including negative ones, ends up here.
                G_2.v(scope, ki.o_2.a, null, new StaffSyncCoroutine(state, navController, null), 2);
                return Unit.INSTANCE;
            }
        }
    }
}
