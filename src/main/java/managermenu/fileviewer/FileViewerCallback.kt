/*
 * Wraps one of three file viewer actions as a no-argument function, so it can be passed wherever a
 * () -> Unit is expected. The action is fixed by kind when the object is built and dispatched by a
 * when on each invoke.
 */
package managermenu.fileviewer

import app.ui.util.ScreenHelpers
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.fileviewer.FileViewerFragment

// kind 0: open the PIN dialog, 1: navigate back, otherwise: dismiss the confirmation dialog
class FileViewerCallback(val fragment: FileViewerFragment, val kind: Int) : Function0<Unit> {
    /**
     * Every invoke reads the same kind, so a given instance always runs the same action.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                ScreenHelpers.enqueuePageAction(
                    com.lordazo.R.id.action_fileViewerFragment_to_pinDialogTabBarFragment,
                    ScreenHelpers.findNavController(fragment)
                )
            }

            1 -> {
                ScreenHelpers.findNavController(fragment).popBackStack()
            }

            else -> {
                // Any kind other than 0 or 1 (for example 2 or -1) lands here; if messageDialog is
                // null, the ?. call does nothing.
                fragment.messageDialog?.dismiss()
            }
        }
    }
}
