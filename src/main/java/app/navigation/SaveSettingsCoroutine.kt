package app.navigation

import androidx.navigation.NavController
import app.attachment.SessionStore
import androidx.compose.material.ScaffoldState
import app.ui.dialog.UiHelpers
import kotlinx.coroutines.CoroutineScope

/**
 * Syncs the profile for the SETTINGS route toward destModule, for the session's active role.
 */
class SaveSettingsCoroutine(
    private val destModule: String,
    private val backStackEntryScope: ScaffoldState,
    private val navController: NavController,
    private val sessionStore: Lazy<SessionStore>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = MainRoute.SETTINGS.value
        // The role is read when the coroutine runs, not when it was launched. This access also
        // creates the SessionStore on first use.
        val formsKey = sessionStore.value.activeRole
        UiHelpers.syncProfileAction(
            settings,
            destModule,
            backStackEntryScope,
            navController,
            formsKey
        )
    }
}
