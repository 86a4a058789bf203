/*
 * Draws one of four screens for a navigation destination, chosen by the page number fixed at
 * construction. Pages 0 and 2 take their inputs from the previous back stack entry's
 * savedStateHandle, page 1 takes none, and any other page value goes to MyTransactionsRoute with
 * the current backStackEntry. Every branch gets the same ScaffoldState, modifier and
 * NavController, and most wrap the NavController in action objects that the screen's buttons
 * invoke.
 */
package app.navigation3

import androidx.compose.runtime.Composable
import app.navigation.routes.NavActionHandler
import app.roster.ui5.AppColors
import assignments.ButtonGroup
import attendance.LeaveRosterContent
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.compose.material.ScaffoldState

class ComposableRoute(
    private val navController: NavController,
    private val host: ScaffoldState,
    private val modifier: Function0<Unit>,
    private val page: Int
) {
    /**
     * Takes the same four values in a different order and forwards them to the primary
     * constructor, letting a caller pass the ScaffoldState first.
     */
    constructor(host: ScaffoldState, modifier: Function0<Unit>, navController: NavController, page: Int) :
        this(navController, host, modifier, page)

    @Composable
    operator fun invoke(scope: e0.j, backStackEntry: NavBackStackEntry) {
        when (page) {
            0 -> {
                // If there is no previous entry, no savedStateHandle, or the "assignment" lookup
                // yields null, an empty list is passed instead, so the list screen never receives
                // null.
                val assignment = navController.previousBackStackEntry?.savedStateHandle?.b<List<Any>>("assignment") ?: emptyList()
                val host2 = host
                val modifier2 = modifier
                val navController2 = navController
                // NavAction page 4 calls navController.popBackStack() when triggered.
                ButtonGroup.AssignmentList(host2, assignment, NavAction(4, navController2), modifier2)
            }
            1 -> {
                val host2 = host
                val modifier2 = modifier
                val navController2 = navController
                val navActionHandler = NavActionHandler(8, navController2)
                val nullHandler = null
                // NavAction 19 pops the back stack when invoked; the second and third arguments
                // are both passed as null.
                AppColors.rosterContent(host2, null, nullHandler, NavAction(19, navController2), modifier2, navActionHandler)
            }
            2 -> {
                // Unlike the assignment list, date and jobSite have no fallback: either may reach
                // LeaveRosterContent as null, for example when there is no previous back stack
                // entry.
                val dailyAttendanceDate = navController.previousBackStackEntry?.savedStateHandle?.b<String>("dailyAttendanceDate")
                val jobSite = navController.previousBackStackEntry?.savedStateHandle?.b<String>("jobSite")
                val host2 = host
                val modifier2 = modifier
                val navController2 = navController
                val navigateAction2Handler = NavigateAction2(1, navController2)
                LeaveRosterContent(dailyAttendanceDate, jobSite, host2, null, null, navigateAction2Handler, modifier2)
            }
            else -> MyTransactionsRoute(host, modifier, navController, backStackEntry)
        }
    }
}
