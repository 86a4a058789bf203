package app.timesheet.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.dialog2.ExtensionDialogContent
import com.lordazo.features.core.domain.model.ApprovedExtension

/**
 * The timesheet screens' dialogs that their Kotlin callers name through TimesheetUi (the class
 * app.timesheet.ui.TimesheetUi is the facade of TimesheetApprovalScreen.kt's functions).
 */
object TimesheetUi {
    /** The approved extension of a clock action, over the first commit's ExtensionDialogContent. */
    @Composable
    fun ExtensionDialog(heading: String, button: String, title: String, action: ApprovedExtension, subtitle: String, onAction: () -> Unit) {
        val width = LocalConfiguration.current.screenWidthDp.toFloat()
        Dialog(onDismissRequest = onAction, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            ExtensionDialogContent(width, heading, onAction, title, subtitle, button, action, onAction)
        }
    }
}
