/*
 * A suspend function object that, when run, calls UiHelpers.syncProfileAction with the forms route
 * as parent, the given form title, the scaffold state, the nav controller and the session's active
 * role.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState
import app.attachment.SessionStore
import app.ui.dialog.UiHelpers
import kotlinx.coroutines.CoroutineScope

class FormsFetchCoroutine(

    val navController: NavController,

    val tabId: SessionStore,

    val formTitle: String,

    val scaffoldState: ScaffoldState

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The parent is always the forms route, whatever the title.
        val parentRoute = MainRoute.FORMS.value

        UiHelpers.syncProfileAction(
            parentRoute,
            formTitle,
            scaffoldState,
            navController,
            tabId.activeRole

        )

    }

}
