/*
 * Chooses between the roster home route and the weekly roster route when invoked as animated
 * navigation content, passing p2 and every stored value through. The route is fixed at
 * construction. The two public constructors take the same values in a different parameter order,
 * and each sets kind, so callers select the screen by argument order. invoke then wraps the chosen
 * route in a composable lambda and calls it with the current composer.
 */
package app.navigation2

import app.navigation3.NavigationActions as NavRouteAction
import app.navigation3.NavAction
import android.content.Context
import app.attachment.SessionStore
import app.navigation.routes.NavEventHandler
import app.quararix.ui.QuaraRixViewModel
import app.roster.RosterViewModel
import app.rosterhome.RosterHome
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Content of a navigation destination; [kind] 0 shows the roster home screen, 1 the weekly roster.
 */
class WeeklyRosterContent private constructor(
    private val kind: Int,
    private val context: Context,
    private val viewModel: SessionStore,
    private val owner: ScaffoldState,
    private val filter: forms.FormNavigator,
    private val chipsVm: () -> Unit,
    private val session: () -> Unit,
    private val navController: NavController,
    private val dateSource: kotlinx.coroutines.CoroutineScope
) : Function4<androidx.compose.animation.AnimatedContentScope, NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * The order Context, FormNavigator, SessionStore, ScaffoldState sets kind 0; the second
     * constructor has different types at positions two to four, so overload resolution picks this
     * one when the navigator comes second.
     */
    constructor(
        context: Context,
        filter: forms.FormNavigator,
        viewModel: SessionStore,
        owner: ScaffoldState,
        chipsVm: () -> Unit,
        session: () -> Unit,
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
     * The order Context, SessionStore, ScaffoldState, FormNavigator sets kind 1; chipsVm, session,
     * navController and dateSource keep the same positions in both constructors.
     */
    constructor(
        context: Context,
        viewModel: SessionStore,
        owner: ScaffoldState,
        filter: forms.FormNavigator,
        chipsVm: () -> Unit,
        session: () -> Unit,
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

    override fun invoke(p1: androidx.compose.animation.AnimatedContentScope, p2: NavBackStackEntry, p3: androidx.compose.runtime.Composer, p4: Int) {
        // Any nonzero kind takes the weekly roster path, though the constructors only ever set 0
        // or 1. Both screens moved out: the weekly roster as WeeklyRosterRoute, the roster home as
        // ManagerRosterRoute (ManagerRosterDestinations.kt).
        @Suppress("UNCHECKED_CAST")
        val content: @androidx.compose.runtime.Composable () -> Unit = if (kind != 0) {
            { WeeklyRosterRoute(context, viewModel, owner, filter, chipsVm, session, navController, dateSource, p2) }
        } else {
            { ManagerRosterRoute(context, filter, viewModel, owner, chipsVm, session, navController, dateSource, p2) }
        }
        // Calling the lambda with p3 composes the chosen route inside the current composition, and
        // both routes receive the same p2 entry.
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(p3, 1)
    }
}
