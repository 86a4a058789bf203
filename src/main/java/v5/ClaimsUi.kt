package v5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.attachment.SessionStore
import com.lordazo.features.core.domain.model.Leave
import leaveui.LeaveRow

/** The claims and leaves lists' rows that exist nowhere in the tree. */
object ClaimsUi {

    /**
     * A leave's row in a list of leaves (ClaimOrLeaveItem's leave kind): the leave (leaveui.LeaveRow);
     * a tap hands it to [onApprove], and, while [enabled] (a list that selects), its box toggles the
     * leave's check and hands it to [onReject]. [showActions] is the row's own approve and reject,
     * which no list of the tree asks for.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun leaveItem(
        scope: SessionStore,
        leave: Leave,
        enabled: Boolean,
        showActions: Boolean,
        onApprove: (Any?, Any?) -> Unit,
        onReject: (Any?) -> Unit,
    ) {
        Row(Modifier.fillMaxWidth().clickable { onApprove(leave, null) }, verticalAlignment = Alignment.CenterVertically) {
            if (enabled) Checkbox(leave.isChecked, { leave.isChecked = it; onReject(leave) })
            LeaveRow(leave)
        }
    }
}
