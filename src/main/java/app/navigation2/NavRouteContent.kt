/*
 * Renders one of three screens for a navigation destination, chosen by kind when invoke runs in
 * composition. The roster and claims branches follow the same steps. Each looks up a parent back
 * stack entry by route and remembers it until the current entry p2 changes. It builds view model
 * parameters from that entry, or from f.GroupSteps.s when there is none, then remembers a view
 * model from G.ShimmerCircles.z and passes it to the screen with the context, scaffold state and
 * navigation actions. The third branch hands everything to TransactionDetailRoute with p2.
 */
package app.navigation2

import app.navigation3.NavigationActions as NavRouteAction
import android.content.Context
import app.navigation3.ClaimRoutes
import app.navigation3.NavigateAction2
import app.navigation3.ReturnValueLambda
import app.navigation3.RouteAction
import app.navigation3.TransactionDetailRoute
import app.leave.ui2.FieldSupplier
import app.radar.ClaimsScreen
import app.roster.RosterViewModel
import app.ui.util.ScreenHelpers
import app.jaldelio.viewmodel.JaldeLioViewModel
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Content of a navigation destination; [kind] selects the roster (0), claims (1) or wallet screen.
 * The view model is resolved through Koin, scoped to the parent back stack entry when it exists.
 */
class NavRouteContent(
    private val context: Context,
    private val owner: ScaffoldState,
    private val navController: NavController,
    private val kind: Int
) : Function4<e0.j, NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: e0.j, p2: NavBackStackEntry, p3: androidx.compose.runtime.Composer, p4: Int) {
        // Branch order: kind 0 fails this check and falls through to the roster code below, 1
        // takes the claims branch, and any other value, for example 2, fails both checks and takes
        // the transaction detail branch.
        if (kind != 0) {
            if (kind != 1) {
                // The wallet kind is the transaction's details, moved out as TransactionDetailRoute.
                val content: @androidx.compose.runtime.Composable () -> Unit = { TransactionDetailRoute(context, owner, navController, p2) }
                @Suppress("UNCHECKED_CAST")
                (content as (androidx.compose.runtime.Composer, Int) -> Unit)(p3, 1)
                return Unit
            } else {
                val composer2 = p3 as androidx.compose.runtime.Composer
                composer2.startReplaceGroup(-1466587729)
                // Keyed on p2: the claims entry is looked up again only when the current entry
                // differs from the one seen on the previous composition, or on the first
                // composition, when the slot still holds Composer.Empty.
                val entryChanged2 = composer2.changed(p2)
                var rememberedEntry2 = composer2.rememberedValue()
                if (entryChanged2 || rememberedEntry2 === androidx.compose.runtime.Composer.Empty) {
                    // NavController.getBackStackEntry throws IllegalArgumentException when no
                    // entry for the route is on the back stack, so this branch requires the claims
                    // route to be present below the current destination.
                    rememberedEntry2 = navController.getBackStackEntry(ClaimRoutes.CLAIMS_ROUTE.value)
                    composer2.updateRememberedValue(rememberedEntry2)
                }
                val backStackEntryc2 = rememberedEntry2 as NavBackStackEntry?
                composer2.endReplaceGroup()
                composer2.startReplaceableGroup(1509148315)
                // Fails with IllegalStateException before any screen is shown when Oj.a_2.b is
                // null.
                val koinApp2 = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                val scope2 = (koinApp2.b as Wj.a_2).d
                // With a parent entry the parameters come from Jj.a_2 applied to its e() value;
                // only without one does f.GroupSteps.s supply them.
                var params2 = if (backStackEntryc2 == null) null else Jj.a_2(backStackEntryc2.e(), null)
                if (params2 == null) {
                    params2 = f.GroupSteps.s(composer2, 1509148620, composer2, false)
                } else {
                    // An empty group is opened and closed here so that both branches emit a group
                    // at this point in the composition.
                    composer2.startReplaceableGroup(1509148578)
                    composer2.endReplaceGroup()
                }
                composer2.startReplaceableGroup(-3686552)
                val changed2 = composer2.changed(null) or composer2.changed(null)
                var rememberedViewModel2 = composer2.rememberedValue()
                // The view model built by G.ShimmerCircles.z is stored in the slot and reused on
                // later compositions while the slot is filled; the roster branch below uses the
                // same pattern with 15 instead of 25.
                if (changed2 || rememberedViewModel2 === androidx.compose.runtime.Composer.Empty) {
                    rememberedViewModel2 = G.ShimmerCircles.z(scope2, FieldSupplier(params2, 25), JaldeLioViewModel::class)
                    composer2.updateRememberedValue(rememberedViewModel2)
                }
                composer2.endReplaceGroup()
                val viewModel2 = rememberedViewModel2 as JaldeLioViewModel
                // Closes the group opened before the lookup; every group started in this branch
                // must be ended before ClaimsScreen composes, or the composer's group structure
                // would not match.
                composer2.endReplaceGroup()
                ClaimsScreen(
                    context,
                    owner,
                    viewModel2,
                    NavigateAction2(3, navController),
                    composer2,
                    520,
                )
                return Unit
            }
        }
        val composer3 = p3 as androidx.compose.runtime.Composer
        composer3.startReplaceGroup(-488333733)
        // Same pattern as the claims branch, but the parent entry is the roster route, which
        // RosterRouteContent also looks up for its own roster view model.
        val entryChanged3 = composer3.changed(p2)
        var rememberedEntry3 = composer3.rememberedValue()
        if (entryChanged3 || rememberedEntry3 === androidx.compose.runtime.Composer.Empty) {
            rememberedEntry3 = navController.getBackStackEntry(MainRoute.ROSTER_ROUTE.value)
            composer3.updateRememberedValue(rememberedEntry3)
        }
        val backStackEntryc3 = rememberedEntry3 as NavBackStackEntry?
        composer3.endReplaceGroup()
        composer3.startReplaceableGroup(1509148315)
        val koinApp3 = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
        val scope3 = (koinApp3.b as Wj.a_2).d
        var params3 = if (backStackEntryc3 == null) null else Jj.a_2(backStackEntryc3.e(), null)
        if (params3 == null) {
            params3 = f.GroupSteps.s(composer3, 1509148620, composer3, false)
        } else {
            composer3.startReplaceableGroup(1509148578)
            composer3.endReplaceGroup()
        }
        composer3.startReplaceableGroup(-3686552)
        val changed3 = composer3.changed(null) or composer3.changed(null)
        var rememberedViewModel3 = composer3.rememberedValue()
        if (changed3 || rememberedViewModel3 === androidx.compose.runtime.Composer.Empty) {
            rememberedViewModel3 = G.ShimmerCircles.z(scope3, FieldSupplier(params3, 15), RosterViewModel::class)
            composer3.updateRememberedValue(rememberedViewModel3)
        }
        composer3.endReplaceGroup()
        val viewModel3 = rememberedViewModel3 as RosterViewModel
        composer3.endReplaceGroup()
        // Both navigation actions, 15 and 16, are built anew on each composition and passed along
        // with the remembered view model.
        ScreenHelpers.RosterCameraScreen(
            context,
            owner,
            viewModel3,
            NavRouteAction(15, navController),
            NavRouteAction(16, navController),
            composer3,
            520,
        )
        return Unit
    }
}
