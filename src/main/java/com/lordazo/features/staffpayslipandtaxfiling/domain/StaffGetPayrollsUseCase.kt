/*
 * Declares the suspend call that lists payrolls for one assignment id.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll

interface StaffGetPayrollsUseCase {
     suspend operator fun invoke(country: String, assignmentId: String): List<Payroll>
}
