/*
 * Declares the suspend call that lists payslips, filtered by a caller-built query string.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip

interface StaffGetPayslipsUseCase {
    suspend operator fun invoke(
        country: String,
        queryString: String,
    ): List<Payslip.PayslipList>
}
