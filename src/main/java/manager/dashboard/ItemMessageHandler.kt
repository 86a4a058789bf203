/*
 * Reacts to an item by setting messageState to a string resource and then asking
 * ManagerDashboardViewModel to reject the item. The mode picks the kind: 0 rejects a Claim by id,
 * 1 rejects a Leave by id, and any other mode passes the whole list of Timesheet as it is. The
 * message is set before the reject call, and an item of the wrong type makes the cast throw.
 */
package manager.dashboard

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.Timesheet

class ItemMessageHandler(
    private val context: Context,
    private val actions: ManagerDashboardViewModel,
    private val messageState: MutableState<Any?>,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(item: Any) {
        when (mode) {
            0 -> {
                val claim = item as Claim
                messageState.value = context.getString(2131953150)
                actions.rejectClaim(claim.id, "", true)
            }
            1 -> {
                val leave = item as Leave
                messageState.value = context.getString(2131953151)
                actions.rejectLeave(leave.id, "", true)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val timesheets = item as List<Timesheet>
                messageState.value = context.getString(2131953154)
                actions.rejectTimesheets("", true, timesheets)
            }
        }
    }
}
