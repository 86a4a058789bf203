/*
 * Models one wallet transaction and its nested details. Type flags and a label string resource are
 * derived from its type and credit/debit text once, at construction.
 */
package com.lordazo.features.staffmywallet.domain.model

import com.lordazo.R
import app.types.WalletTransactionType

data class Transaction(
    val id: String,
    val time: String,
    val type: String,
    val assignmentDetails: AssignmentDetails,
    val timesheetDetails: TimesheetDetails,
    val history: List<History>,
    val claimDetails: ClaimDetails,
    val paymentDetails: PaymentDetails,
    val paymentProsoftDetails: PaymentProsoftDetails,
    val specialRuns: List<SpecialRun>,
    val transferDetails: String,
    val status: String,
    val prosoftData: List<ProsoftData>,
) {
    /**
     * All comparisons ignore case. The payment, reconcile and claims flags read type, while the
     * earning and withdrawal flags read paymentDetails.creditDebit.
     */
    val isPayment: Boolean = type.equals(WalletTransactionType.PAYMENT.value, true)
    val isEarning: Boolean = paymentDetails.creditDebit
        .equals(WalletTransactionType.EARNING.value, true)
    val isWithdrawal: Boolean = paymentDetails.creditDebit.equals(WalletTransactionType.WITHDRAWAL.value, true)
    val isReconcile: Boolean = type.equals(WalletTransactionType.RECONCILE.value, true)

    val isClaims: Boolean = type.equals(WalletTransactionType.CLAIMS.value, true)

    /**
     * Picks a string resource id by testing type against PAYMENT, EARNING, WITHDRAWAL and
     * RECONCILE in that order, comparing lowercased forms like the flags above.
     */
    val transactionTypeLocalization: Int =
        if (type.lowercase() == WalletTransactionType.PAYMENT.value.lowercase()) {
            R.string.b_reconcile_paid_no_prorated
        } else if (type.lowercase() == WalletTransactionType.EARNING.value.lowercase()) {
            R.string.b_earning_label
        } else if (type.lowercase() == WalletTransactionType.WITHDRAWAL.value.lowercase()) {
            R.string.b_withdrawal_label
        } else if (type.lowercase() == WalletTransactionType.RECONCILE.value.lowercase()) {
            R.string.b_reconcile_label
        } else {
            R.string.b_claim_amount_label
        }
}
