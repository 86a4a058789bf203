package app.candidate.menu

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavController
import app.navigation.routes.CandidateRoute
import app.ui.dialog.UiHelpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/*
 * CandidateMenuAction's tasks, one for each of the menu's entries that need a signed-in candidate:
 * each closes the drawer and opens its destination unless message, the open route, is already it.
 * Launched as coroutine bodies; completion is unused.
 */

/** CandidateMenuAction's variant 0: the vouchers. */
class MenuEntryTask(val message: String, val hostState: ScaffoldState, val navigator: NavController, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        openCandidateRoute(CandidateRoute.VOUCHER, message, hostState, navigator, continuation)
}

/** CandidateMenuAction's variant 1: the candidate's profile. */
class MenuDetailTask(val message: String, val hostState: ScaffoldState, val navigator: NavController, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        openCandidateRoute(CandidateRoute.PROFILE, message, hostState, navigator, continuation)
}

/** CandidateMenuAction's other variants: the candidate's job applications. */
class MenuListTask(val message: String, val hostState: ScaffoldState, val navigator: NavController, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        openCandidateRoute(CandidateRoute.MY_APPLICATIONS, message, hostState, navigator, continuation)
}

private fun openCandidateRoute(
    route: CandidateRoute, current: String, hostState: ScaffoldState, navigator: NavController, continuation: Continuation<Unit>,
): Any? = suspend { UiHelpers.syncProfileAction(current, route.value, hostState, navigator, "Candidate") }
    .startCoroutineUninterceptedOrReturn(continuation)
