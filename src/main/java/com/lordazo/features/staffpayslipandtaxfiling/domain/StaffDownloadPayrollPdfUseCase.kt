/*
 * Declares the suspend call that downloads PDFs for the given payroll form ids.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollsRequest

interface StaffDownloadPayrollPdfUseCase {
     suspend operator fun invoke(country: String, body: PayrollsRequest): List<String?>
}
