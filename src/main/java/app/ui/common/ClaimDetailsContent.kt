package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachment2.AttachmentViewModel
import app.navigation3.NavAction
import app.ui.theme.AppColors
import claim.ui.AttachmentCallback
import com.lordazo.R
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import helpers.LoadingSpinner
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The first page of a claim's details: its fields, then its receipts and its supporting documents.
 * A tap on a receipt or a document hands it to the file viewer's view model and opens the viewer.
 * While there is no claim yet, a spinner stands in for the fields if it is loading; a refresh keeps
 * the fields shown.
 * Its JVM form is ClaimDetailsContent(Claim, UIState, UIState, boolean, AttachmentViewModel,
 * NavAction, Composer, int); AppHelpersCalls (Java) calls it so.
 */
@JvmName("ClaimDetailsContent")
@Composable
fun ClaimDetailsContent(
    claim: Claim?,
    receiptsState: UIState<*>,
    documentsState: UIState<*>,
    isLoading: Boolean,
    fileViewer: AttachmentViewModel?,
    openFileViewer: NavAction,
) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 15.dp, vertical = 10.dp)) {
        if (claim == null) {
            if (isLoading) LoadingSpinner(null)
            return@Column
        }
        ClaimField(stringResource(R.string.claim_type), claim.type)
        if (claim.subType.isNotEmpty()) ClaimField(stringResource(R.string.sub_category), claim.subType)
        if (claim.receiptDate.isNotEmpty()) ClaimField(stringResource(R.string.transaction_date), displayDate(claim.receiptDate))
        ClaimField(stringResource(R.string.receipt_amount), "${claim.currency} ${claim.currencyAmount.ifEmpty { claim.receiptAmount }}".trim())
        ClaimField(stringResource(R.string.claim_amount_after_co_payment), "${claim.assignmentCurrency} ${"%.2f".format(claim.finalReceiptAmount)}".trim())
        claim.descriptions.forEach { description ->
            ClaimField(description.label.ifBlank { stringResource(R.string.description) }, description.description.ifBlank { "N/A" })
        }
        if (claim.rejectionRemarks.isNotEmpty()) ClaimField(stringResource(R.string.remarks), claim.rejectionRemarks)
        AttachmentLinks(stringResource(R.string.receipts), receiptsState, fileViewer?.let { AttachmentCallback(it, openFileViewer, 0) })
        AttachmentLinks(stringResource(R.string.supporting_documents), documentsState, fileViewer?.let { AttachmentCallback(it, openFileViewer, 1) })
    }
}

@Composable
private fun ClaimField(label: String, value: String) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(label, color = AppColors.textSecondary, fontSize = 12.sp)
        Text(value, color = AppColors.textPrimary, fontSize = 14.sp)
    }
}

/** The attachments of one kind, each a link by its name; none while the list is empty. */
@Composable
private fun AttachmentLinks(title: String, state: UIState<*>, onOpen: ((Attachment) -> Unit)?) {
    val attachments = (state.data as? List<*>).orEmpty().filterIsInstance<Attachment>()
    if (!state.isLoading && attachments.isEmpty()) return
    Divider(Modifier.padding(vertical = 8.dp), color = AppColors.divider)
    Text(title, color = AppColors.textPrimary, fontWeight = FontWeight.Bold, fontSize = 14.sp)
    if (state.isLoading) LoadingSpinner(null)
    attachments.forEach { attachment ->
        Text(
            attachment.name.ifEmpty { attachment.url.substringAfterLast('/') },
            color = AppColors.primary,
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = onOpen != null) { onOpen?.invoke(attachment) }
                .padding(vertical = 8.dp),
        )
    }
}

/** An ISO date-time ("2024-03-05T00:00:00Z") as 05/03/2024; other text stays as it is. */
private fun displayDate(value: String): String =
    runCatching { LocalDate.parse(value.take(10)).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) }.getOrDefault(value)
