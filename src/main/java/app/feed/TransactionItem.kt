/*
 * One transaction row: a date label at the start and a signed amount at the end, both centred
 * vertically. Tapping the row hands the transaction to onClick. The amount's source and the
 * label's text are chosen from the transaction's flags before the layout is built.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import app.ui.util2.ComposeAndroidUtils.formatNumberForCountry
import com.lordazo.features.staffmywallet.domain.model.Transaction

@Composable
fun TransactionItem(
    transaction: Transaction,
    onClick: (Transaction) -> Unit,
) {
    // Withdrawals get a minus and everything else gets a plus, so a non-withdrawal with a zero
    // amount still shows "+".
    val sign = if (transaction.isWithdrawal) "-" else "+"
    // When prosoftData is non-empty, the amount paid comes from paymentProsoftDetails, but the
    // currency still comes from paymentDetails. Otherwise both come from paymentDetails. Either
    // way the text is currency, a space, then the number formatted for "Singapore".
    val amount = if (transaction.prosoftData.isNotEmpty()) {
        transaction.paymentDetails.currency + " " +
            formatNumberForCountry(transaction.paymentProsoftDetails.amountPaid, "Singapore")
    } else {
        transaction.paymentDetails.currency + " " +
            formatNumberForCountry(transaction.paymentDetails.amountPaid, "Singapore")
    }
    // Reconcile is checked first, so a transaction flagged as both reconcile and payment shows its
    // recon month. A payment's dateWorked is formatted as "dd MMMM", or falls back to
    // formatIsoDateTimeOrDefault's default. Any other transaction gets an empty label.
    val dateLabel = if (transaction.isReconcile) {
        "(" + transaction.paymentDetails.reconMonth + ")"
    } else if (transaction.isPayment) {
        "(" + DateTimeUtils.formatIsoDateTimeOrDefault(transaction.timesheetDetails.dateWorked, "dd MMMM") + ")"
    } else {
        ""
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.CardBackground)
            .clickable { onClick(transaction) }
    ) {
        val (dateText, amountText) = createRefs()
        Text(
            text = dateLabel,
            modifier = Modifier.constrainAs(dateText) {
                start.linkTo(parent.start)
                centerVerticallyTo(parent)
            }
        )
        // The sign goes straight in front of the currency: a withdrawal in currency "SGD" reads
        // "-SGD " followed by the formatted number.
        Text(
            text = "$sign$amount",
            modifier = Modifier.constrainAs(amountText) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            }
        )
    }
}
