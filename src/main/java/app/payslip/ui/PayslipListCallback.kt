/*
 * Handles a chosen payslip or set of payslips for PDF download: kind 0 takes one
 * Payslip.PayslipList and every other kind takes a list of them. Each branch records its selection
 * in PayslipViewModel and clears the other two listeners. It downloads at once when the password
 * equals ExportFormat.NO_PASSWORD.value ignoring case, and otherwise calls onFallback.
 */
package app.payslip.ui

import android.content.Context
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipsDownloadRequest
import app.types.ExportFormat

class PayslipListCallback(
    private val viewModel: PayslipViewModel,
    private val context: Context,
    private val onFallback: () -> Unit,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val payslip = value as Payslip.PayslipList
                viewModel.payslipFormIdsListener(null)
                viewModel.payslipListListener(payslip)
                viewModel.payrollListListener(null)
                if (payslip.payslipPassword.equals(ExportFormat.NO_PASSWORD.value, true)) {
                    viewModel.downloadPayslipPdf(context, null)
                } else {
                    onFallback()
                }
            }
            else -> {
                // The list must be non-empty and hold only PayslipList items, because the password
                // comes from the first item alone while the request collects the id of every item.
                val list = value as List<*>
                viewModel.payslipFormIdsListener(null)
                viewModel.payslipListListener(null)
                viewModel.payrollListListener(list)
                if ((list.firstOrNull() as Payslip.PayslipList).payslipPassword.equals(
                        ExportFormat.NO_PASSWORD.value,
                        true
                    )
                ) {
                    val ids = list.map { (it as Payslip.PayslipList).id }
                    val request = PayslipsDownloadRequest(ids)
                    viewModel.downloadPayslipsPdf(context, request)
                } else {
                    onFallback()
                }
            }
        }
    }
}
