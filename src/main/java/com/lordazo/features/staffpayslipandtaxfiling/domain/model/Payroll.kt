/*
 * Holds one payroll record with its period dates kept as raw strings, formatting them only when a
 * label is read. isChecked is the only mutable field and marks selection.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain.model

import app.ui.dialog.DateTimeUtils

data class Payroll(
    val id: String,
    val periodStart: String,
    val periodEnd: String,
    val paymentDate: String,
    val clientName: String,
    val formName: String,
    var isChecked: Boolean = false
){
    /**
     * This value is recomputed on every read, and both ends are formatted with the same pattern
     * and joined by a spaced hyphen.
     */
    val payPeriodLabel: String
        get() {
            val start = DateTimeUtils.formatIsoDateTimeOrDefault(periodStart, "dd MMM yyyy")
            val end = DateTimeUtils.formatIsoDateTimeOrDefault(periodEnd, "dd MMM yyyy")
            return "$start - $end"
        }

    /**
     * The year comes from periodStart alone, so a period that crosses a year boundary is labelled
     * with its starting year.
     */
    val yearLabel: String
        get() {
            return DateTimeUtils.formatIsoDateTimeOrDefault(periodStart, "yyyy")
        }
}
