package app.payslip.ui

import android.content.Context
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipsDownloadRequest

/**
 * The password prompt's download (PayslipScreenContent's, kind 0): with several payslips picked
 * (the view model's payroll list, which PayslipListCallback sets) they are downloaded together by
 * their ids with the entered password; with one picked, that one is.
 */
class DataState(
    private val viewModel: PayslipViewModel,
    private val context: Context,
    private val kind: Int,
) : (Context, String) -> Unit {
    override fun invoke(context: Context, password: String) {
        val picked = viewModel.getPayrollList()
        if (picked != null) {
            val ids = picked.map { (it as Payslip.PayslipList).id }
            viewModel.downloadPayslipsPdf(context, PayslipsDownloadRequest(ids, password))
        } else {
            viewModel.downloadPayslipPdf(context, password)
        }
    }
}
