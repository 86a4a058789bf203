package app.managershifts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.handlers.ActionHandler
import com.lordazo.features.managershiftrequests.domain.model.ManagerOpenShift

object ManagedObjectFactory {
    /**
     * A manager's open-shift request. While it is pending, its tick flips the shift's isChecked
     * and hands the shift to onCheck (ActionHandler kind 19); tapping the card hands it to onOpen.
     * onOther is taken as the callers pass it; the card itself offers no third action.
     */
    @Composable
    fun ManagerOpenShiftCard(
        isPending: Boolean,
        shift: ManagerOpenShift,
        onCheck: (ManagerOpenShift) -> Unit,
        onOpen: (ManagerOpenShift) -> Unit,
        onOther: (ManagerOpenShift) -> Unit,
    ) {
        Card(modifier = Modifier.fillMaxWidth().clickable { onOpen(shift) }, elevation = 0.dp) {
            Checkbox(
                checked = shift.isChecked,
                onCheckedChange = { ActionHandler(19, shift, onCheck).invoke(it) },
                enabled = isPending,
            )
        }
    }

    /**
     * The dashboard's pending timesheets by associate (ListSectionRenderer's last mode): the
     * timesheet section of manager.dashboard.approvalSection under [modifier].
     */
    @JvmStatic
    fun TimesheetSection(
        modifier: Modifier,
        sharedPrefs: app.attachment.SessionStore,
        timesheets: List<*>,
        loading: Boolean,
        onViewAll: app.navigation.NavigationClickAction,
        open: app.ui.callbacks.LambdaAction,
        onSelect: Function1<*, *>,
        onReject: manager.dashboard.ItemMessageHandler,
        onApprove: manager.dashboard.ItemLoadHandler,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = manager.dashboard.approvalSection(
        modifier, com.lordazo.R.string.timesheet, com.lordazo.R.drawable.ic_menu_timesheet, sharedPrefs, timesheets,
        loading, onViewAll, open, onSelect, onReject, onApprove, 2, composer,
    )
}
