/*
 * Composes the share step after a payroll download. While loading, it shows the form navigator's
 * view. Once file paths arrive, it hides that view, turns each path into a shareable Uri and
 * passes the Uris to AppHelpers.shareFiles as PDFs. It then resets the view model's download
 * state.
 */
package app.payslip.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.core.content.FileProvider
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import forms.FormNavigator
import app.logging.AppHelpers
import app.types.ExportFormat
import java.io.File

class PayslipShareHandler(
    private val formState: FormNavigator,
    private val viewModel: PayslipViewModel,
    private val onDismiss: () -> Unit,
    private val context: Context
) : (Boolean, List<String>?, Composer, Int) -> Unit {

    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(isLoading: Boolean, files: List<String>?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(isLoading, files) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }


    @Composable
    fun Content(isLoading: Boolean, files: List<String>?) {
        if (isLoading) {
            formState.show()
        }
        if (files != null) {
            val pList = viewModel.getPayrollList()
            val password = pList?.let { (it.firstOrNull() as Payslip.PayslipList?)?.payslipPassword }
            // The password is read only from the first payroll entry; unless it equals
            // NO_PASSWORD.value ignoring case, onDismiss runs before sharing.
            if (!password.equals(ExportFormat.NO_PASSWORD.value, true)) {
                onDismiss()
            }
            formState.hide()
            val provider = "com.lordazo.provider"
            val uris = files.map { path ->
                val file = File(path)
                // From API 24 on, other apps must receive content URIs, so FileProvider builds
                // them under this authority; older versions share plain file URIs.
                if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.getUriForFile(context, provider, file)
                } else {
                    Uri.fromFile(file)
                }
            }
            AppHelpers.shareFiles(context, uris, "application/pdf")
            viewModel.resetPayslipDownloadState()
        }
    }
}
