package com.lordazo.features.staffpayslipandtaxfiling.domain.model

/**
 * The staff member's payslips, one entry a pay period.
 */
data class Payslip(
    val payslipList: List<PayslipList> = emptyList(),
) {
    data class PayslipList(
        val id: String = "",
        val clientName: String = "",
        val paymentDate: String = "",
        val month: String = "",
        val year: String = "",
        val period: String = "",
        val payslipPassword: String = "",
        /** Ticked in the list, for downloading or sending several at once. */
        var isChecked: Boolean = false,
    ) {
        /** The year the payslip's tab is labelled with. */
        val yearLabel: String
            get() = year
    }
}
