/*
 * Coroutine body that syncs the profile for the APPRAISAL_FORMS route toward the destination
 * module. It passes the session's active role, the scaffold state and the NavController to
 * UiHelpers.syncProfileAction. NavigateToDestinationHandler launches it for selector 0.
 */
package app.navigation

import androidx.navigation.NavController
import app.attachment.SessionStore
import androidx.compose.material.ScaffoldState
import app.ui.dialog.UiHelpers
import kotlinx.coroutines.CoroutineScope

class LoadAppraisalFormsCoroutine(
    private val navController: NavController,
    private val sessionProvider: SessionStore,
    private val destModule: String,
    private val backStackEntryScope: ScaffoldState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appraisalForms = MainRoute.APPRAISAL_FORMS.value
        // The role is read when the coroutine runs, not when it was launched.
        val formsKey = sessionProvider.activeRole
        UiHelpers.syncProfileAction(
            appraisalForms,
            destModule,
            backStackEntryScope,
            navController,
            formsKey
        )
    }
}
