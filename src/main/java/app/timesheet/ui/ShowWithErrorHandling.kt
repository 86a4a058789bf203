package app.timesheet.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.payslip.ui.DataState
import app.payslip.ui.PasswordFieldContent as ErrorHandlingDialogContent

// The payslip's password prompt, moved out of the merged TimesheetUi.kt, whose other composables
// are left out for want of their pieces: its body is app.payslip.ui's PasswordFieldContent.
@Composable
fun showWithErrorHandling(
    context: Context = LocalContext.current,
    title: String,
    enabled: Boolean,
    node: (Boolean) -> Unit,
    dismissAction: () -> Unit,
    dataState: DataState,
    onError: (message: String) -> Unit,
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Typed text lives here so it survives recomposition of the dialog; it starts empty.
    val inputValue = remember { mutableStateOf("") }
    Dialog(
        dismissAction,
        DialogProperties(usePlatformDefaultWidth = false),
    ) {
        ErrorHandlingDialogContent(
            screenWidth, title, node, enabled, inputValue, onError, context, dataState,
        )
    }
}
