package app.home.ui

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.navigation.FileRoute
import app.ui.compose.ComposeHelpers
import app.util2.showFileViewerScreen

/**
 * The staff graph's file viewer: the attachment that fileViewerVM holds, its back arrow going
 * back in the graph, onDismiss and onSendForm handed to the screen as the manager's graph hands
 * its own.
 */
@Suppress("UNCHECKED_CAST")
fun registerFileViewerRoute(
    host: NavGraphBuilder,
    context: Context,
    sharedPrefs: SessionStore,
    navController: NavController,
    fileViewerVM: AttachmentViewModel,
    onDismiss: () -> Unit,
    onSendForm: (Any?, Any?) -> Any?,
) {
    host.composable(
        route = FileRoute.FILE_VIEWER.value,
        enterTransition = { ComposeHelpers.fadeInTweenSpec(this) },
        exitTransition = { ComposeHelpers.fadeInIntSpec(this) },
        popEnterTransition = { ComposeHelpers.fadeOutTweenSpec(this) },
        popExitTransition = { ComposeHelpers.fadeOutIntSpec(this) },
    ) {
        showFileViewerScreen(
            context,
            sharedPrefs,
            fileViewerVM,
            onDismiss,
            { navController.popBackStack() },
            onSendForm as (Any?, Any?) -> Unit,
        )
    }
}
