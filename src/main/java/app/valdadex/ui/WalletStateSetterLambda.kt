/*
 * Writes one value into the view-model state chosen by caseIndex: 0 sets selectedTab, 1 startDate,
 * 2 endDate, 3 selectedDate, and any other index selectedMonth.
 */
package app.valdadex.ui

import java.time.LocalDate
import com.lordazo.features.staffmywallet.domain.model.Transaction

class WalletStateSetterLambda(
    private val owner: ValdaDexViewModel,
    private val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Each branch casts value to its target type, so a null or mismatched value throws here.
        when (caseIndex) {
            0 -> owner.selectedTab.intValue = value as Int
            1 -> owner.startDate.value = value as LocalDate
            2 -> owner.endDate.value = value as LocalDate
            3 -> owner.selectedDate.value = value as String
            else -> owner.selectedMonth.value = value as Transaction
        }
    }
}
