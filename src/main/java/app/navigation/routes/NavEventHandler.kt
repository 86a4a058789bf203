/*
 * Turns one callback value into a navigation coroutine. The integer k is fixed when the handler is
 * built and picks which loader or launcher runs, while the argument of each invoke supplies that
 * target's input. Each branch launches its work in the given scope, so invoke returns before
 * navigation finishes, and every target receives the same ScaffoldState and NavController. Branch
 * 0 expects a Boolean flag, and every other branch expects a String module name. An instance can
 * be passed wherever an (Any?) -> Unit callback is needed.
 */
package app.navigation.routes

import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation2.TimesheetLoader
import app.navigation2.RosterLoader
import app.navigation2.ClaimsLoader
import app.navigation2.HomeLoader
import app.navigation2.LeaveLoader
import app.manager.menu.openMyStaffCoroutine
import app.navigation2.Node
import app.staff.sections.AssignmentsLoader
import app.navigation3.HomeStaffLoader
import app.navigation3.LeaveStaffLoader
import app.navigation3.WalletRouteLauncher
import app.navigation3.PayslipRouteLauncher
import app.navigation3.ProfileRouteLauncher
import app.navigation3.StaffRosterLoader
import app.staff.sections.TimesheetLoader as StaffTimesheetLoader
import app.navigation3.moduleRouteLauncher

// k selects which of the shared handlers this instance runs.
class NavEventHandler(
    private val scope: CoroutineScope,
    private val dataSource: ScaffoldState,
    private val navState: NavController,
    private val k: Int,
) : (Any?) -> Unit {

    /**
     * Takes the NavController before the ScaffoldState, the reverse of the primary constructor,
     * and fixes k at 0, so handlers built this way always run the search navigation branch.
     */
    constructor(
        scope: CoroutineScope,
        navState: NavController,
        dataSource: ScaffoldState,
    ) : this(scope, dataSource, navState, 0)

    /**
     * Each cast is to a non-null type, so a null or wrongly typed p1 throws ClassCastException or
     * NullPointerException before anything is launched.
     */
    override fun invoke(p1: Any?) {

        when(k){
            0 -> {
                val fromSearch = p1 as Boolean
                // Runs on Dispatchers.Main, unlike the other branches, which use whatever
                // dispatcher scope carries; searchNavigationJob stores fromSearch in saved state
                // before it navigates.
                scope.launch(Dispatchers.Main) { searchNavigationJob(navState, fromSearch, dataSource) }
            }
            1 -> {
                val destModule = p1 as String
                scope.launch { ClaimsLoader(destModule, dataSource, navState).load() }
            }
            2 -> {
                val destModule = p1 as String
                scope.launch { TimesheetLoader(destModule, dataSource, navState).load() }
            }
            3 -> {
                val destModule = p1 as String
                scope.launch { RosterLoader(destModule, dataSource, navState).load() }
            }
            4 -> {
                val destModule = p1 as String
                scope.launch { HomeLoader(destModule, dataSource, navState).load() }
            }
            5 -> {
                val destModule = p1 as String
                scope.launch { LeaveLoader(destModule, dataSource, navState).load() }
            }
            6 -> {
                val destModule = p1 as String
                scope.launch { openMyStaffCoroutine(destModule, dataSource, navState) }
            }
            7 -> {
                val destModule = p1 as String
                // Node is invoked with the launched coroutine's own CoroutineScope, so any child
                // work it starts belongs to this launch and is cancelled with it; branches 9 to 13
                // follow the same pattern.
                scope.launch { Node(destModule, dataSource, navState)(this) }
            }
            8 -> {
                val destModule = p1 as String
                scope.launch { AssignmentsLoader(destModule, dataSource, navState) }
            }
            9 -> {
                val destModule = p1 as String
                scope.launch { HomeStaffLoader(destModule, dataSource, navState)(this) }
            }
            10 -> {
                val destModule = p1 as String
                scope.launch { LeaveStaffLoader(destModule, dataSource, navState)(this) }
            }
            11 -> {
                val destModule = p1 as String
                scope.launch { WalletRouteLauncher(destModule, dataSource, navState)(this) }
            }
            12 -> {
                val destModule = p1 as String
                scope.launch { PayslipRouteLauncher(destModule, dataSource, navState)(this) }
            }
            13 -> {
                val destModule = p1 as String
                scope.launch { ProfileRouteLauncher(destModule, dataSource, navState)(this) }
            }
            14 -> {
                val destModule = p1 as String
                scope.launch { StaffRosterLoader(destModule, dataSource, navState).load() }
            }
            15 -> {
                val destModule = p1 as String
                scope.launch { StaffTimesheetLoader(destModule, dataSource, navState) }
            }
            else -> {
                // Any k outside 0 to 15, negative values included, lands here, and p1 must then be
                // a String.
                val destModule = p1 as String
                scope.launch { moduleRouteLauncher(destModule, dataSource, navState) }
            }
        }
    }
}
