package app.navigation2

import app.navigation3.NavigationActions as NavRouteAction
import app.navigation3.NavAction
import android.content.Context
import app.attachment.ChipsViewModel
import app.attachment.SessionStore
import app.navigation.routes.NavEventHandler
import app.quararix.ui.QuaraRixViewModel
import app.quararix.ui.RosterScreen
import app.leave.ui2.FieldSupplier
import app.roster.RosterViewModel
import app.rosterhome.RosterHome
import app.state.ScreenState
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Content of a navigation destination; [kind] 0 shows the roster home screen, 1 the weekly roster.
 */
class WeeklyRosterContent private constructor(
    private val kind: Int,
    private val context: Context,
    private val viewModel: ScreenState,
    private val owner: ScaffoldState,
    private val filter: forms.FormNavigator,
    private val chipsVm: ChipsViewModel,
    private val session: SessionStore,
    private val navController: NavController,
    private val dateSource: kotlinx.coroutines.CoroutineScope
) : Function4<e0.j, NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * Both secondary constructors take the same types in different orders. This one, with filter
     * before viewModel, sets kind 0, the roster home.
     */
    constructor(
        context: Context,
        filter: forms.FormNavigator,
        viewModel: ScreenState,
        owner: ScaffoldState,
        chipsVm: ChipsViewModel,
        session: SessionStore,
        navController: NavController,
        dateSource: kotlinx.coroutines.CoroutineScope
    ) : this(
        kind = 0,
        context = context,
        viewModel = viewModel,
        owner = owner,
        filter = filter,
        chipsVm = chipsVm,
        session = session,
        navController = navController,
        dateSource = dateSource,
    )

    /**
     * Here viewModel comes second and filter fourth, which sets kind 1, the weekly roster.
     * Swapping the argument order at a call site picks the other constructor and therefore the
     * other screen.
     */
    constructor(
        context: Context,
        viewModel: ScreenState,
        owner: ScaffoldState,
        filter: forms.FormNavigator,
        chipsVm: ChipsViewModel,
        session: SessionStore,
        navController: NavController,
        dateSource: kotlinx.coroutines.CoroutineScope
    ) : this(
        kind = 1,
        context = context,
        viewModel = viewModel,
        owner = owner,
        filter = filter,
        chipsVm = chipsVm,
        session = session,
        navController = navController,
        dateSource = dateSource,
    )

    override fun invoke(p1: e0.j, p2: NavBackStackEntry, p3: androidx.compose.runtime.Composer, p4: Int) {
        // Any nonzero kind takes the weekly roster path, though the constructors only ever set 0
        // or 1.
        if (kind != 0) {
            val composer = p3 as androidx.compose.runtime.Composer
            composer.startReplaceGroup(27955945)
            val entryChanged = composer.changed(p2)
            var rememberedEntry = composer.rememberedValue()
            if (entryChanged || rememberedEntry === androidx.compose.runtime.Composer.Empty) {
                // The manager view model resolves against WEEKLY_ROSTER_ROUTE rather than
                // ROSTER_ROUTE. So it is tied to a different entry than the RosterViewModel
                // lookups.
                rememberedEntry = navController.getBackStackEntry(WeeklyRosterRoutes.WEEKLY_ROSTER_ROUTE.value)
                composer.updateRememberedValue(rememberedEntry)
            }
            val backStackEntryc = rememberedEntry as NavBackStackEntry?
            composer.endReplaceGroup()
            // Koin view model lookup, scoped to the parent back stack entry when present
            composer.startReplaceableGroup(1509148315)
            // This throws IllegalStateException when Koin has not been started.
            val koinApp = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
            val scope = (koinApp.b as Wj.a_2).d
            var params = if (backStackEntryc == null) null else Jj.a_2(backStackEntryc.e(), null)
            if (params == null) {
                params = f.e_2.s(composer, 1509148620, composer, false)
            } else {
                composer.startReplaceableGroup(1509148578)
                composer.endReplaceGroup()
            }
            composer.startReplaceableGroup(-3686552)
            // Boolean or evaluates both sides, so both composer.g calls always run; || would skip
            // the second call when the first is true.
            val changed = composer.changed(null) or composer.changed(null)
            var rememberedViewModel = composer.rememberedValue()
            if (changed || rememberedViewModel === androidx.compose.runtime.Composer.Empty) {
                // G.h_2.z is called only when the check above passes. Otherwise the stored value
                // is cast and reused.
                rememberedViewModel = G.h_2.z(scope, FieldSupplier(params, 20), QuaraRixViewModel::class)
                composer.updateRememberedValue(rememberedViewModel)
            }
            composer.endReplaceGroup()
            val managerViewModel = rememberedViewModel as QuaraRixViewModel
            composer.endReplaceGroup()
            RosterScreen.Content(
                context,
                viewModel,
                owner,
                filter,
                managerViewModel,
                NavEventHandler(dateSource, owner, navController, 7),
                chipsVm,
                CoroutineScopeHolder(2, navController),
                NavAction(16, navController),
                NavAction(17, navController),
                session,
                composer,
                294984,
            )
            return Unit
        }
        val composer2 = p3 as androidx.compose.runtime.Composer
        composer2.startReplaceGroup(-488485125)
        val entryChanged2 = composer2.changed(p2)
        var rememberedEntry2 = composer2.rememberedValue()
        if (entryChanged2 || rememberedEntry2 === androidx.compose.runtime.Composer.Empty) {
            // This is the same route key as the other RosterViewModel lookups. Keep them matched
            // so they share one scoping entry.
            rememberedEntry2 = navController.getBackStackEntry(MainRoute.ROSTER_ROUTE.value)
            composer2.updateRememberedValue(rememberedEntry2)
        }
        val backStackEntryc2 = rememberedEntry2 as NavBackStackEntry?
        composer2.endReplaceGroup()
        composer2.startReplaceableGroup(1509148315)
        val koinApp2 = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
        val scope2 = (koinApp2.b as Wj.a_2).d
        var params2 = if (backStackEntryc2 == null) null else Jj.a_2(backStackEntryc2.e(), null)
        if (params2 == null) {
            params2 = f.e_2.s(composer2, 1509148620, composer2, false)
        } else {
            composer2.startReplaceableGroup(1509148578)
            composer2.endReplaceGroup()
        }
        composer2.startReplaceableGroup(-3686552)
        val changed2 = composer2.changed(null) or composer2.changed(null)
        var rememberedViewModel2 = composer2.rememberedValue()
        if (changed2 || rememberedViewModel2 === androidx.compose.runtime.Composer.Empty) {
            rememberedViewModel2 = G.h_2.z(scope2, FieldSupplier(params2, 17), RosterViewModel::class)
            composer2.updateRememberedValue(rememberedViewModel2)
        }
        composer2.endReplaceGroup()
        val rosterViewModel = rememberedViewModel2 as RosterViewModel
        composer2.endReplaceGroup()
        RosterHome.RosterHomeScreen(
            context,
            filter,
            viewModel,
            owner,
            rosterViewModel,
            chipsVm,
            NavEventHandler(dateSource, owner, navController, 5),
            CoroutineScopeHolder(1, navController),
            NavRouteAction(21, navController),
            NavRouteAction(22, navController),
            NavRouteAction(23, navController),
            NavRouteAction(24, navController),
            session,
            composer2,
            262728,
        )
        return Unit
    }
}
