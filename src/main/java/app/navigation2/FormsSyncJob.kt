package app.navigation2

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavController
import app.attachment.SessionStore
import app.navigation.MainRoute
import app.ui.dialog.UiHelpers
import kotlinx.coroutines.CoroutineScope

/**
 * The overtime forms screen's menu pick (NavigateToDestinationHandler's other selector): from the
 * OT_FORMS route toward destModule, for the session's active role, read when it runs.
 */
class FormsSyncJob(
    private val navController: NavController,
    private val session: SessionStore,
    private val destModule: String,
    private val scaffoldState: ScaffoldState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UiHelpers.syncProfileAction(MainRoute.OT_FORMS.value, destModule, scaffoldState, navController, session.activeRole)
    }
}
