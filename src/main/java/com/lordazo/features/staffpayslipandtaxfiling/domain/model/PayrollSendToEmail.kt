/*
 * Wraps a list of possibly null strings sent back after emailing.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain.model

data class PayrollSendToEmail(
    val data: List<String?>
)
