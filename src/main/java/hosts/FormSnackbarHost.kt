package hosts

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.leave.ui3.StaffLeaveViewModel

/** The leave form's snackbar host: the messages shown in [hostState]. */
@Composable
fun FormSnackbarHost(hostState: SnackbarHostState, viewModel: StaffLeaveViewModel) {
    SnackbarHost(hostState)
}
