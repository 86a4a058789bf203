/*
 * Turns a tap on a leave into a status change: it hands the leave, wrapped by
 * WalletUiHelpers.wrapInList, to presenter.peersSource and then reports a status string through
 * onStatusChange, with the action code choosing the string.
 */
package app.datepicker.ui

import app.leave.LeaveManagerViewModel
import app.types.RequestStatus
import app.ui.calendar.WalletUiHelpers
import com.lordazo.features.core.domain.model.Leave

class LeaveStatusHandler(
    private val presenter: LeaveManagerViewModel,
    private val onStatusChange: (String) -> Unit,
    private val action: Int,
) : Function1<Leave, Unit> {
    /**
     * Every branch calls peersSource before onStatusChange; codes 1 to 3 send RequestStatus
     * values, 0 sends "Canceled", and any other code, such as 4, sends "Taken".
     */
    override fun invoke(leave: Leave) {
        when (action) {
            0 -> {
                presenter.peersSource.invoke(WalletUiHelpers.wrapInList(leave))
                onStatusChange("Canceled")
            }

            1 -> {
                presenter.peersSource.invoke(WalletUiHelpers.wrapInList(leave))
                onStatusChange(RequestStatus.PENDING.value)
            }

            2 -> {
                presenter.peersSource.invoke(WalletUiHelpers.wrapInList(leave))
                onStatusChange(RequestStatus.APPROVED.value)
            }

            3 -> {
                presenter.peersSource.invoke(WalletUiHelpers.wrapInList(leave))
                onStatusChange(RequestStatus.REJECTED.value)
            }

            else -> {
                presenter.peersSource.invoke(WalletUiHelpers.wrapInList(leave))
                onStatusChange("Taken")
            }
        }
    }
}
