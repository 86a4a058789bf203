package app.compose.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.jaldelio.viewmodel.ClaimDelegate
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.ui.common.AppHelpers
import app.ui.common.shimmer
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmount
import com.lordazo.features.jaldelio.domain.model.ClaimGeneralAdminNotes

// The sections of the claim form (ClaimFormContent) that show one part of the claim each.

/** The claim's attachments that attachmentsState holds, by name. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AttachmentsList(viewModel: JaldeLioViewModel, modifier: Modifier, attachmentsState: MutableState<UIState<*>>) {
    Column(modifier.fillMaxWidth()) {
        for (item in (attachmentsState.value.data as Collection<*>).filterIsInstance<Attachment>()) {
            Text(item.name.ifEmpty { item.file.name }, Modifier.padding(vertical = 4.dp), color = AppColors.textPrimary)
        }
    }
}

/** The picked claim type's sub types, picked through the delegate. */
@Composable
fun SubClaimSection(viewModel: JaldeLioViewModel, modifier: Modifier, actionHandler: ClaimDelegate, context: Context) {
    AppHelpers.labeledSelector(
        modifier = modifier,
        text = AnnotatedString(stringResource(R.string.sub_category)),
        value = viewModel.selectedSubClaimIndex,
        items = viewModel.getSubClaimEntitlements().map { it.type },
        onClick = { actionHandler.selectOption(viewModel, context, subType = true) },
    )
}

/** The administrator's notes on the claim type (shown only while there are some). */
@Composable
fun GeneralAdminNotesSection(notes: ClaimGeneralAdminNotes?) {
    Column(
        Modifier.fillMaxWidth().padding(start = 15.dp, top = 20.dp, end = 15.dp)
            .background(AppColors.fieldBackground, RoundedCornerShape(5.dp)).padding(10.dp)
    ) {
        Text(stringResource(R.string.notes), color = AppColors.textSecondary)
        Text(notes?.description.orEmpty(), color = AppColors.textPrimary)
    }
}

/** The receipt's documents (documentState), by name; a placeholder while they load. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ReceiptDocumentSection(
    viewModel: JaldeLioViewModel,
    modifier: Modifier,
    documentState: MutableState<UIState<*>>,
    contentState: MutableState<UIState<ClaimFinalReceiptAmount>>,
    attachmentsCallback: MutableState<UIState<*>>,
) {
    Column(modifier.fillMaxWidth().shimmer(documentState.value.isLoading)) {
        for (item in (documentState.value.data as? Collection<*>).orEmpty().filterIsInstance<Attachment>()) {
            Text(item.name.ifEmpty { item.file.name }, Modifier.padding(vertical = 4.dp), color = AppColors.textPrimary)
        }
    }
}

/** The summary rows of the claim (the view model's summaryItems), in the assignment's currency. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ClaimSummarySection(viewModel: JaldeLioViewModel, formatter: SessionStore) {
    for (item in viewModel.summaryItems.value) {
        AppHelpers.labeledValue(AnnotatedString(stringResource(R.string.gst_amount)), viewModel.currencyCode + " " + item, false)
    }
}
