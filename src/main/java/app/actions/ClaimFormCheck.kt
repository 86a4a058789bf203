package app.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.jaldelio.viewmodel.JaldeLioViewModel

/**
 * The claim form check (LambdaDispatcher case 9, moved out): the claim form's submit and add
 * buttons run it, and only a claim that passes every check goes on, through [submitAction] or
 * [addAction]. A failed check puts its message in [messageState] and calls [showMessage].
 */
class ClaimFormCheck(
    val viewModel: JaldeLioViewModel,
    val context: Context,
    val showMessage: () -> Unit,
    val submitAction: () -> Unit,
    val messageState: MutableState<String?>,
    val addAction: () -> Unit,
) {

    /** The submit button: checked, then [submitAction]. */
    fun submit() = invoke(false)

    /** The add button: checked, then [addAction]. */
    fun add() = invoke(true)

    operator fun invoke(skipUnmatched: Boolean) {
        // A total that cannot be parsed counts as 0.0, so it passes the negative-total
        // check below.
        val totalAmountValue = try {
            viewModel.totalAmount.toDouble()
        } catch (e: java.lang.Exception) {
            0.0
        }
        // Checks run in order and only the first failing one shows its message. Later
        // checks assume the earlier ones passed.
        if (viewModel.isReceiptRequiredForSelection() && viewModel.getOtherAttachments().isEmpty()) {
            showError(2131952111)
        } else if (viewModel.claimDate.length == 0) {
            showError(if (viewModel.isFormValid) 2131952110 else 2131952128)
        } else if (viewModel.isFormValid
            && (viewModel.claimDescription
                .length == 0 || viewModel.gstRate.length == 0)
        ) {
            showError(2131952111)
        } else if (viewModel.isFormValid && viewModel.supportDocumentState == null) {
            // The message is built by inserting the second resource string into the first
            // as a format argument.
            messageState.value =
                String.format(
                    context.getString(2131952099),
                    *arrayOf(context.getString(2131952290))
                )
            showMessage.invoke()
        } else if (viewModel.isFormValid && viewModel.documentFile == null) {
            messageState.value =
                String.format(
                    context.getString(2131952099),
                    *arrayOf(context.getString(2131953238))
                )
            showMessage.invoke()
        } else if (viewModel.amount == "0" || viewModel.amount.toDoubleOrNull() == null) {
            // An amount left empty (or that can't be read) asks for one, as "0" does.
            showError(2131952112)
        } else if (viewModel.amount.toDouble() <= 0.0) {
            showError(2131952094)
        } else if (totalAmountValue < 0.0) {
            showError(2131952098)
        } else {
            // Stops at the first required attachment that is still empty, without checking
            // the rest.
            for (attachment in viewModel.getSupportDocumentAttachments()) {
                if (attachment.isRequired && attachment.isEmptyAttachment()) {
                    showError(2131952111)
                    return
                }
            }
            for (description in viewModel.costCenterState.value) {
                // Whitespace-only descriptions count as empty because the text is trimmed
                // before the length test.
                if (description.isRequired && description.description.trim().length == 0) {
                    showError(2131952111)
                    return
                }
            }
            // Only reached when every check passed.
            if (skipUnmatched) {
                addAction.invoke()
            } else {
                submitAction.invoke()
            }
        }
    }

    /** The message of the string resource [messageId], shown. */
    private fun showError(messageId: Int) {
        messageState.value = context.getString(messageId)
        showMessage.invoke()
    }
}
