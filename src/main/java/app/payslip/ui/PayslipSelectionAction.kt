package app.payslip.ui

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip

/**
 * The payslip list's clicks and the password prompt's dismiss, moved out of the merged lambda
 * app.chat2.ChatAction (its kinds 16 to 19), which waits for pieces that aren't in the tree: [kind]
 * picks the callback shape. The list's receivers are its callbacks (PayslipListCallback or
 * PayslipActionHandler, both taking one value), so each kind casts to that shared shape.
 */
class PayslipSelectionAction(val kind: Int, val receiver: Any?, val argument: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            16 -> {
                val viewModel = receiver as PayslipViewModel
                val onComplete = argument as Function0<*>
                // Download state is reset before onComplete runs, so the callback already sees the
                // cleared state.
                viewModel.resetPayslipDownloadState()
                onComplete.invoke()
            }

            17 -> {
                val onItemClick = receiver as (Any?) -> Unit
                val payslipList = argument as Payslip.PayslipList
                onItemClick.invoke(payslipList)
            }

            18 -> {
                val onActionClick = receiver as (Any?) -> Unit
                val list = argument as ArrayList<*>
                // Every element must be a Payslip.PayslipList or the cast throws. An empty list
                // still invokes the callback, with no ids.
                val ids = list.map { (it as Payslip.PayslipList).id }
                onActionClick.invoke(ids)
            }

            else -> {
                val onAction = receiver as (Any?) -> Unit
                val selectedPayslips = argument as ArrayList<*>
                // Unlike kind 18, the list is passed on without mapping.
                onAction.invoke(selectedPayslips)
            }
        }
    }
}
