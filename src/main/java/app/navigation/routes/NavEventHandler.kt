package app.navigation.routes

import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation2.timesheetLoader
import app.navigation2.rosterLoader
import app.navigation2.claimsLoader
import app.navigation2.homeLoader
import app.navigation2.leaveLoader
import app.navigation2.loadMyStaffCoroutine
import app.navigation2.rosterKeyLoader
import app.navigation3.assignmentsSyncJob
import app.navigation3.homeStaffLoader
import app.navigation3.leaveStaffLoader
import app.navigation3.walletRouteLauncher
import app.navigation3.payslipRouteLauncher
import app.navigation3.profileRouteLauncher
import app.navigation3.staffRosterLoader
import app.navigation3.timesheetSyncJob
import app.navigation3.moduleRouteLauncher

// k selects which of the shared handlers this instance runs.
class NavEventHandler(
    private val scope: CoroutineScope,
    private val dataSource: ScaffoldState,
    private val navState: NavController,
    private val k: Int,
) : (Any?) -> Unit {

    /**
     * Fixes k at 0, so an instance built this way always runs the search branch and needs a
     * Boolean. Note that navState comes before dataSource here.
     */
    constructor(
        scope: CoroutineScope,
        navState: NavController,
        dataSource: ScaffoldState,
    ) : this(scope, dataSource, navState, 0)

    /**
     * When k is 0, p1 must be a Boolean; for every other k it must be a String. A wrong type
     * throws ClassCastException before anything is launched.
     */
    override fun invoke(p1: Any?) {

        when(k){
            0 -> {
                val fromSearch = p1 as Boolean
                // Only this branch forces Dispatchers.Main. The others run on whatever dispatcher
                // the scope already has.
                scope.launch(Dispatchers.Main) { searchNavigationJob(navState, fromSearch, dataSource) }
            }
            1 -> {
                val destModule = p1 as String
                // Each launch returns at once. The handler neither waits for the job nor keeps it,
                // so cancelling scope is the only way to stop it.
                scope.launch { claimsLoader(destModule, dataSource, navState) }
            }
            2 -> {
                val destModule = p1 as String
                scope.launch { timesheetLoader(destModule, dataSource, navState) }
            }
            3 -> {
                val destModule = p1 as String
                scope.launch { rosterLoader(destModule, dataSource, navState) }
            }
            4 -> {
                val destModule = p1 as String
                scope.launch { homeLoader(destModule, dataSource, navState) }
            }
            5 -> {
                val destModule = p1 as String
                scope.launch { leaveLoader(destModule, dataSource, navState) }
            }
            6 -> {
                val destModule = p1 as String
                scope.launch { loadMyStaffCoroutine(destModule, dataSource, navState) }
            }
            7 -> {
                val destModule = p1 as String
                scope.launch { rosterKeyLoader(destModule, dataSource, navState) }
            }
            8 -> {
                val destModule = p1 as String
                scope.launch { assignmentsSyncJob(destModule, dataSource, navState) }
            }
            9 -> {
                val destModule = p1 as String
                scope.launch { homeStaffLoader(destModule, dataSource, navState) }
            }
            10 -> {
                val destModule = p1 as String
                scope.launch { leaveStaffLoader(destModule, dataSource, navState) }
            }
            11 -> {
                val destModule = p1 as String
                scope.launch { walletRouteLauncher(destModule, dataSource, navState) }
            }
            12 -> {
                val destModule = p1 as String
                scope.launch { payslipRouteLauncher(destModule, dataSource, navState) }
            }
            13 -> {
                val destModule = p1 as String
                scope.launch { profileRouteLauncher(destModule, dataSource, navState) }
            }
            14 -> {
                val destModule = p1 as String
                scope.launch { staffRosterLoader(destModule, dataSource, navState) }
            }
            15 -> {
                val destModule = p1 as String
                scope.launch { timesheetSyncJob(destModule, dataSource, navState) }
            }
            else -> {
                // Any k outside 0..15, including negative values, ends up here and calls
                // moduleRouteLauncher.
                val destModule = p1 as String
                scope.launch { moduleRouteLauncher(destModule, dataSource, navState) }
            }
        }
    }
}
