package app.timesheet.ui5

import app.timesheet.ui2.TimesheetActionHandler
import app.types.RequestStatus

/**
 * The load-more callback of a page of the manager's timesheet pager: hands the page's status
 * (kind 0 pending, 1 approved, any other rejected) to [onLoadMore], which loads that status's
 * next page.
 */
class PageLoadMoreAction(val onLoadMore: TimesheetActionHandler, val kind: Int) : () -> Unit {
    override fun invoke() {
        onLoadMore(
            when (kind) {
                0 -> RequestStatus.PENDING
                1 -> RequestStatus.APPROVED
                else -> RequestStatus.REJECTED
            }
        )
    }
}
