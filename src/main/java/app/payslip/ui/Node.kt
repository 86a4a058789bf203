package app.payslip.ui

/**
 * A call on the payslip view model. The one kind that is built, 2, is the payslip list's pull to
 * refresh: it loads the assignments again, and with them the unread items and the payslips.
 */
class Node(private val viewModel: PayslipViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.loadAssignments()
    }
}
