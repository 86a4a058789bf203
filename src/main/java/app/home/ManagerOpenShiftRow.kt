package app.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.managershifts.ManagedObjectFactory
import app.shift.actions.ManagerOpenShiftAction
import app.types.RequestStatus
import com.lordazo.features.managershiftrequests.domain.model.ManagerOpenShift

/** ListItemRenderer's last kind: the manager open shift at index, pending when status is. */
class ManagerOpenShiftRow(val items: List<*>, val status: String?) {
    @Composable
    fun Render(index: Int) {
        val managerOpenShift = items[index] as ManagerOpenShift
        // Pending only when status equals the pending status value; a null status counts as
        // not pending.
        val isPending = status == RequestStatus.PENDING.value
        // The three actions are constants; remember keeps the same references across
        // recompositions.
        val firstAction = remember { ManagerOpenShiftAction.FIRST }
        val secondAction = remember { ManagerOpenShiftAction.SECOND }
        val thirdAction = remember { ManagerOpenShiftAction.THIRD }
        ManagedObjectFactory.ManagerOpenShiftCard(isPending, managerOpenShift, firstAction, secondAction, thirdAction)
        // Manager open shift cards are separated by 10dp of space instead of a divider.
        Spacer(Modifier.height(10.dp))
    }
}
