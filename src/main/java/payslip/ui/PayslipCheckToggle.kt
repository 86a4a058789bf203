/*
 * Click handler for one payslip row. It flips the checked flag of the matching payslips in the
 * full list and reports that list upward. It then re-derives the select-all flag from the page's
 * own items.
 */
package payslip.ui

import androidx.compose.runtime.MutableState
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip

class PayslipCheckToggle(
    private val sourceList: List<Payslip.PayslipList>,
    private val onPayslipChecked: (List<Payslip.PayslipList>) -> Unit,
    private val selectedList: List<Payslip.PayslipList>,
    private val selectAllState: MutableState<Boolean>
) : (Payslip.PayslipList) -> Unit {

    override fun invoke(data: Payslip.PayslipList) {
        val mutableListOf = ArrayList<Payslip.PayslipList>(sourceList.size)
        val iterator = sourceList.iterator()

        while (iterator.hasNext()) {
            val item = iterator.next()

            if (item.id.equals(
                    data.id,
                    ignoreCase = true
                )
            ) {
                // The flag is mutated on the item itself rather than on a copy, and every id that
                // matches ignoring case is flipped.
                item.isChecked = !item.isChecked
            }

            mutableListOf.add(item)
        }

        onPayslipChecked(mutableListOf)

        val counted = ArrayList<Payslip.PayslipList>()

        for (item in selectedList) {
            if (item.isChecked) {
                counted.add(item)
            }
        }

        // An empty selectedList counts as all selected (0 == 0). With 3 items of which 2 are
        // checked, allSelected is false and a set flag is cleared.
        val allSelected = counted.size == selectedList.size

        if (allSelected) {
            selectAllState.value = true
        }

        if (selectAllState.value && !allSelected) {
            selectAllState.value = selectAllState.value.not()
        }
    }
}
