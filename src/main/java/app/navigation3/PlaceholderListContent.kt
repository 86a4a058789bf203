package app.navigation3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.ui.support.AppHelpers

/**
 * The content of a lazy list that a compiled screen remembers by [kind]; the one kind that a
 * screen in the build names is 14, the leave balance's rows while its entitlements load
 * (LeaveBalanceContent): five placeholder rows of the leave entitlement row.
 */
class PlaceholderListContent(val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(5) { AppHelpers.LeaveEntitlementRowPlaceholder(currentComposer, 0) }
    }
}
