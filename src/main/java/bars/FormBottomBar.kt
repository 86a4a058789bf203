package bars

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.leave.ui3.StaffLeaveViewModel
import com.lordazo.R

/**
 * The leave form's bottom bar: Submit closes a message left open ([onErrorDismiss]) and hands the
 * form on to [onConfirmed]; while the leave is sent it waits, and a form without leave types has
 * nothing to send.
 */
@Composable
fun FormBottomBar(onConfirmed: (Any?) -> Unit, onErrorDismiss: () -> Unit, viewModel: StaffLeaveViewModel) {
    val sending = viewModel.submitLeaveState.isLoading
    Row(Modifier.fillMaxWidth().height(72.dp).padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        if (sending) CircularProgressIndicator(Modifier.padding(end = 8.dp))
        Button(
            onClick = { onErrorDismiss(); onConfirmed(null) },
            Modifier.weight(1f),
            enabled = !sending && viewModel.leaveEntitlements.isNotEmpty(),
        ) { Text(stringResource(R.string.submit)) }
    }
}
