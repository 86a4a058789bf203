/*
 * Renders one row of a lazy list as either a claim card or a leave card, chosen by kind. The row
 * casts items[index] to the type that kind implies. It draws a divider above the first row and one
 * below every row. It passes the row's item, together with onActionClick, into the action wrapper
 * that the card receives.
 */
package app.claims.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.claims.ClaimCallbackInvoker as LeaveAction
import app.leave.ui.LeaveCards
import app.roster.ui5.AppUtils
import app.ui.lazy.LeaveAction as LazyLeaveAction
import app.ui5.StaffUi
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave

class ClaimRowContent(
    val items: List<Any>,
    val expanded: Boolean,
    val onItemClick: (Any?) -> Unit,
    val onDetailClick: (Any?) -> Unit,
    val onActionClick: (Any?) -> Unit,
    val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        if (kind == 0) {
            // For kind 0 every element must be a Claim, or this cast throws; kind 1 and any other
            // value read a Leave instead.
            val item = items[index] as Claim
            composer.startReplaceableGroup(-184339537)
            composer.startReplaceableGroup(825337073)
            // With three rows this adds one top divider, so the list shows four dividers in all:
            // one above the first row and one below each row.
            if (index == 0) {
                StaffUi.Divider(null, 0f, 0L, composer, 0, 7)
            }
            composer.endReplaceableGroup()
            AppUtils.ClaimCard(
                claim = item,
                expanded = expanded,
                showOnlyEmployeeInfo = expanded,
                onClick = onItemClick,
                onViewDetailsClick = onDetailClick,
                onApprovalClick = LeaveAction(onActionClick, item, 1),
                composer = composer,
                changed = 512,
            )
            StaffUi.Divider(null, 0f, 0L, composer, 0, 7)
            composer.endReplaceableGroup()
        } else {
            val leave = items[index] as Leave
            composer.startReplaceableGroup(968145958)
            composer.startReplaceableGroup(-1769885287)
            if (index == 0) {
                StaffUi.Divider(null, 0f, 0L, composer, 0, 7)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1769872166)
            // The detail callback is remembered until onDetailClick changes.
            val detailClickChanged = composer.changed(onDetailClick)
            var remembered = composer.rememberedValue()
            // On the first composition nothing is remembered yet, so the wrapper is built here
            // even if onDetailClick is unchanged.
            if (detailClickChanged || remembered == Composer.Empty) {
                // Wraps the (Any?) callback so the leave card receives one typed as taking a
                // Leave.
                remembered = { clicked: Leave -> onDetailClick(clicked) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onLeaveDetail = remembered as (Leave) -> Unit
            composer.endReplaceableGroup()
            // Unlike the claim card, the leave card gets the remembered wrapper rather than
            // onDetailClick itself.
            LeaveCards.LeaveCard(leave, false, expanded, expanded, onItemClick, onLeaveDetail, LazyLeaveAction(onActionClick, leave, 1), composer, 512, 11)
            StaffUi.Divider(null, 0f, 0L, composer, 0, 7)
            composer.endReplaceableGroup()
        }
    }
}
