/*
 * Builds the file viewer screen for a FileViewerFragment. Any kind other than 0 wraps the screen
 * in ThemedBackground and calls itself once with kind 0, so the recursion is only one level deep.
 */
package managermenu.fileviewer

import androidx.compose.runtime.Composable
import app.attachment.SessionStore
import app.ui.theme.ThemedBackground
import app.util2.showFileViewerScreen
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.fileviewer.FileViewerFragment
import org.koin.core.context.GlobalContext

// kind 0: the file viewer screen itself, otherwise: the screen wrapped in the app theme
@Composable
fun FileViewerContent(fragment: FileViewerFragment, kind: Int) {
    when (kind) {
        0 -> {
            // requireContext throws if the fragment is not attached. The Koin lookup throws if no
            // SessionStore definition is registered. The two callbacks carry kinds 0 and 1, which
            // open the PIN dialog and navigate back.
            showFileViewerScreen(
                fragment.requireContext(),
                GlobalContext.get().get<SessionStore>(),
                fragment.viewModel,
                FileViewerCallback(fragment, 0),
                FileViewerCallback(fragment, 1),
                OpenFileAction(fragment)
            )
        }

        else -> {
            ThemedBackground(false) {
                // Passing kind 0 stops the recursion; passing a nonzero kind here would recurse
                // without end.
                FileViewerContent(fragment, 0)
            }
        }
    }
}
