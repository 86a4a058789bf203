/*
 * Fetches a pay report through the view model's use case and writes the response body's source to
 * a PDF file. The file is named from the month and year, so month 3 and year 2024 give
 * "PayReport-3-2024". The result goes into fileRef so the caller can read it once this suspend
 * call returns.
 */
package app.valdadex.ui

import android.content.Context
import app.attachment.AttachmentFileUtils
import app.types.AttachmentType
import com.lordazo.features.staffmywallet.domain.model.MyWalletRequest
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun downloadPayReportCoroutine(
    viewModel: ValdaDexViewModel,
    localMonthlyPayRequest: MyWalletRequest,
    selectedMonth: Int,
    selectedYear: Int,
    fileRef: Ref.ObjectRef<File?>,
    context: Context)  {
    val body = viewModel.instantPayReportUseCase(localMonthlyPayRequest)
    fileRef.element = AttachmentFileUtils.writeSourceToFile(
        context,
        "PayReport-$selectedMonth-$selectedYear",
        AttachmentType.PDF.value,
        body.source()
    )


}
