package app.payslip.ui

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll

/** A statutory form row's click callback (ChatAction kind 21 hands it the row's payroll). */
typealias StatutoryClickHandler = (Payroll) -> Unit
