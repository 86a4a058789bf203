@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kd

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.support.AppHelpers
import com.lordazo.features.staffleave.domain.model.LeaveEntitlement

/**
 * Restart block of [AppHelpers.LeaveEntitlementRow]: composes the row again with the arguments of
 * the first call. The modifier is kept as the call site hands it in; the row takes none.
 */
class LeaveEntitlementRowRestart(
    val modifier: Modifier,
    val useEarnedForAnnual: Boolean,
    val inHours: Boolean,
    val showBalance: Boolean,
    val showEndPeriod: Boolean,
    val entitlement: LeaveEntitlement,
    val details: ArrayList<*>,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        AppHelpers.LeaveEntitlementRow(
            useEarnedForAnnual, inHours, showBalance, showEndPeriod, entitlement, details, composer,
            updateChangedFlags(changed or 1),
        )
    }
}
