package payslip.ui

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import java.time.Month

/**
 * Orders the payslips of one year tab newest month first (as the year tabs are newest first); a
 * month that isn't an English month name goes last.
 */
class PayslipYearSortComparator : Comparator<Payslip.PayslipList> {
    override fun compare(a: Payslip.PayslipList, b: Payslip.PayslipList): Int =
        monthNumber(b).compareTo(monthNumber(a))

    private fun monthNumber(payslip: Payslip.PayslipList): Int =
        Month.entries.firstOrNull { it.name.equals(payslip.month.trim(), ignoreCase = true) }?.value ?: 0
}
