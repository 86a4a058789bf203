/*
 * Shows the attachment screen: it collects the view model's UI state, starts one disposable and
 * one launched effect, then draws FileViewerContent under a scaffold whose top bar has the title
 * and a back arrow that calls onResetRole.
 */
package app.util2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import effects.ContextBoundEffect
import fileviewer.FileViewerLoader
import fileviewercontent.FileViewerContent
import scaffold.AppScaffold

/**
 * The file viewer screen (moved out of CommonHelpers): the attachment that the view model loads,
 * under a top bar with the title and a back arrow (onResetRole).
 */
@Composable
fun showFileViewerScreen(
    context: Context?,
    sharedPrefs: SessionStore,
    fileViewerVM: AttachmentViewModel,
    onBackPressed: () -> Unit,
    onResetRole: () -> Unit,
    onsendForm: (Any?, Any?) -> Unit,
) {
    val uiState = fileViewerVM.uiState.collectAsState()
    // Both effects are keyed on the constant true, so each runs once when the screen enters
    // composition; a new context or view model passed later does not restart them.
    DisposableEffect(true, ContextBoundEffect(20, context, fileViewerVM))
    LaunchedEffect(true, FileViewerLoader(fileViewerVM, context, sharedPrefs, null))

    val screenTitle = stringResource(2131953302)
    // Keyed on onResetRole, so the scaffold gets the same lambda on each recomposition until the
    // caller passes a different callback.
    val onBackStackChanged: () -> Unit = remember(onResetRole) {
        { onResetRole() }
    }
    AppScaffold(
        title = screenTitle,
        onNavigationClick = onBackStackChanged,
        showBackButton = true,
        content = {
            FileViewerContent(
                uiState,
                onBackPressed,
                fileViewerVM,
                context,
                sharedPrefs,
                onResetRole,
                onsendForm,
            )
        },
    )
}
