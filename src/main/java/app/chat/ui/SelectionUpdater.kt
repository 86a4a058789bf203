/*
 * Reacts to a tapped Claim, Leave or Payroll, and variant chooses which. For a Claim (0) or a
 * Leave (1) it puts a localized payment-window notice in selectedTypeState and stores a one-item
 * list holding the id in the target Ref. Only then does it run the callback, so the callback sees
 * both. Any other variant flips isChecked on the matching payroll, passes the list on through
 * target, and keeps selectedTypeState as the all-checked flag.
 */
package app.chat.ui

import com.lordazo.R

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import kotlin.jvm.internal.Ref

/**
 * The types of source, target and callback depend on variant. For 0 and 1 they are a Context, an
 * ObjectRef and a no-argument function. Otherwise they are the full payroll list, a list consumer
 * and the selected payroll list. A wrong pairing throws ClassCastException.
 */
class SelectionUpdater(
    @JvmField val variant: Int,
    @JvmField val selectedTypeState: MutableState<Any?>,
    @JvmField val source: Any,
    @JvmField val target: Any,
    @JvmField val callback: Any
) :
    Function1<Any, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {

        when (variant) {

            0 -> {
                val claim = p1 as Claim
                selectedTypeState.value = (source as Context).getString(
                    R.string.claim_amounts_are_eligible_for_payment_within_this_month_claims_made_out_of_this_time_period_will_be_paid_in_the_following_month
                )
                (target as Ref.ObjectRef<Any?>).element = listOf(claim.id)
                (callback as () -> Unit)()
            }
            1 -> {
                val leave = p1 as Leave
                selectedTypeState.value = (source as Context).getString(
                    R.string.leave_days_are_eligible_for_payout_before_the_end_of_this_month_leave_days_not_approved_before_this_time_period_will_be_rolled_over_to_the_following_month
                )
                (target as Ref.ObjectRef<Any?>).element = listOf(leave.id)
                (callback as () -> Unit)()
            }
            else -> {
                val payroll = p1 as Payroll


                val currentSelectedPayrolls = callback as List<Payroll>
                val previousAllPayrolls = source as List<Payroll>

                // Ids are matched ignoring case, so "p1" and "P1" are the same payroll, and each
                // match is toggled. map returns the same objects, already changed in place.
                val updatedList = previousAllPayrolls.map { p ->
                    if (p.id.equals(payroll.id, ignoreCase = true)) {
                        val previousState = p.isChecked
                        p.isChecked = !previousState
                    }
                    p
                }
                (target as (Any) -> Unit)(updatedList)

                val filteredList = currentSelectedPayrolls.filter { it.isChecked }
                // An empty selected list also counts as all checked, because 0 equals 0.
                val allChecked = filteredList.size == currentSelectedPayrolls.size
                val all = selectedTypeState
                // all.value must hold a Boolean. It is set true when every payroll is checked; otherwise
                // a true value is reset to false.
                if (allChecked) all.value = true
                if ((all.value as Boolean) && !allChecked) all.value = !(all.value as Boolean)
            }
        }

    }
}
