/*
 * Draws one row of a lazy list, choosing a claim or leave layout by a fixed kind and casting the
 * item at the given index to match, then adds a divider. Both action callbacks come from the row's
 * owner, so the owner decides what the row's actions do.
 */
package app.claims

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.attachment.SessionStore
import app.ui5.StaffUi
import app.util.ClaimCheckbox
import v5.ClaimsUi
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave

internal class ClaimOrLeaveItem(
    private val kind: Int,
    private val items: ArrayList<Any>,
    private val scope: SessionStore,
    private val enabled: Boolean,
    private val onClaimAction: (Any?) -> Unit,
    private val onLeaveAction: (Any?) -> Unit,
) {

    // kind 0 renders a claim row, any other value renders a leave row
    @Composable
    operator fun invoke(lazyItem: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // When kind is 0 the list must hold Claim objects at this index, otherwise the
                // cast throws ClassCastException.
                val claim = items[index] as Claim
                ClaimCheckbox(
                    scope = scope,
                    claim = claim,
                    enabled = enabled,
                    onClaimAction = onClaimAction,
                    onLeaveAction = onLeaveAction,
                )
                StaffUi.Divider()
            }
            else -> {
                val leave = items[index] as Leave
                // Action buttons are hidden for leave rows. The approve callback drops its second
                // argument and forwards only the item to onClaimAction.
                ClaimsUi.leaveItem(
                    scope = scope,
                    leave = leave,
                    enabled = enabled,
                    showActions = false,
                    onApprove = { item: Any?, _: Any? -> onClaimAction(item) },
                    onReject = onLeaveAction,
                )
                StaffUi.Divider()
            }
        }
    }
}
