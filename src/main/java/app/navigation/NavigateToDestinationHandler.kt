/*
 * Turns a destination module string into a coroutine launched in the given scope, with the
 * selector picking the job: 0 runs LoadAppraisalFormsCoroutine, 1 runs FormsFetchCoroutine, and
 * any other value runs FormsSyncJob. Every job gets the same NavController, session store, module
 * and scaffold state, so the jobs differ only in what they do with them.
 */
package app.navigation

import androidx.navigation.NavController
import app.attachment.SessionStore
import androidx.compose.material.ScaffoldState
import app.navigation2.FormsSyncJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavigateToDestinationHandler(
    private val scope: CoroutineScope,
    private val backStackEntryScope: ScaffoldState,
    private val navController: NavController,
    private val sessionProvider: SessionStore,
    private val selector: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        // A non-String argument throws ClassCastException before any coroutine is launched; invoke
        // returns right after launch and does not wait for the job.
        val destModule = obj as String
        when (selector) {
            0 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destModule, "destModule")
                scope.launch(block = LoadAppraisalFormsCoroutine(navController, sessionProvider, destModule, backStackEntryScope))
            }
            1 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destModule, "destModule")
                scope.launch(block = FormsFetchCoroutine(navController, sessionProvider, destModule, backStackEntryScope))
            }
            else -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destModule, "destModule")
                scope.launch(block = FormsSyncJob(navController, sessionProvider, destModule, backStackEntryScope))
            }
        }
    }
}
