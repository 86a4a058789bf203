/*
 * Draws one approval card for the item at index, as a composable function object called once per
 * lazy list entry. It first merges flags with whether scope and index changed, and may skip to
 * keep the last output. Otherwise kind picks the item type (0 Claim, 1 Leave, else
 * TimesheetByAssociate), builds the card's texts, sizes the card by its position and hands
 * AvatarCard four actions bound to the item. Each branch runs inside its own replace group, so the
 * start and end of that group must stay paired around the card.
 */
package app.listitems

import androidx.compose.foundation.layout.PaddingInDp
import card.AvatarCard
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import app.ui.list.ApprovalCardActions
import app.claims.ClaimCallbackInvoker
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.lazy.LeaveAction
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.attachment.SessionStore
import app.ui.util2.ComposeAndroidUtils

/**
 * items must hold the type that kind expects; a mismatched element throws ClassCastException at
 * items[index].
 */
class ListItemContent(
    val items: List<Any>,
    val allItems: List<Any>,
    val width: Float,
    val state: SessionStore,
    val primaryAction: (Any?) -> Any?,
    val secondaryAction: (Any?) -> Any?,
    val tertiaryAction: (Any?) -> Any?,
    val quaternaryAction: (Any?) -> Any?,
    val kind: Int
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, flags: Int) {
        val fAction = primaryAction
        val tAction = tertiaryAction
        val sAction = secondaryAction
        val qAction = quaternaryAction
        val size = allItems.size

        val composerImpl = composer as Composer
        var dirty = flags
        // A zero in bits 0b110 means the caller did not say whether scope changed, so it is
        // checked here: a change sets 4 and no change sets 2. The index bits 0x30 work the same
        // way with 32 and 16.
        if ((flags and 6) == 0) {
            dirty = dirty or (if (composerImpl.changed(scope)) 4 else 2)
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(index)) 32 else 16)
        }
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
        }

        when (kind) {
            0 -> {
                val claim = items[index] as Claim
                composerImpl.startReplaceGroup(-693029238)
                // A subType of "Travel" gives " (Travel)" after the type; an empty subType adds
                // nothing.
                val typeSuffix = if (claim.subType.length > 0) " (" + claim.subType + ")" else ""
                val profilePic = claim.profilePicUrl
                val name = claim.associateName
                val role = claim.role
                val type = String.format(
                    Ng.ScreenCalls.stringResource(composerImpl, 2131951858),
                    claim.type + typeSuffix
                )
                // Amount text is the currency, a space and then the amount, e.g. "EUR 120.5".
                val amount = "${claim.assignmentCurrency} ${claim.finalReceiptAmount}"

                // A lone card is width - 30 dp wide, so 360 gives 330. In a longer row every card
                // is width - 50, which is 310 for 360, and only cards before the last get the
                // second padding call. Height is 170 dp.
                val modifier = when {
                    size == 1 -> PaddingInDp.paddingWithDefaults(Modifier, 15f, 0f, 2).size((width - 30).dp, 170f.dp)
                    allItems.size - 1 != index -> PaddingInDp.paddingWithDefaults(Modifier, 15f, 0f, 0f, 0f, 14).size((width - 50).dp, 170f.dp)
                    else -> PaddingInDp.paddingWithDefaults(Modifier, 15f, 0f, 2).size((width - 50).dp, 170f.dp)
                }

                // Claim cards pass the amount, no dates and false for both flags; each of the four
                // callbacks wraps one action together with this claim.
                AvatarCard(
                    modifier, state,
                    profilePic, name, role, amount, type, false, false, null,
                    ApprovalCardActions(1, fAction, claim),
                    ClaimCallbackInvoker(sAction, claim, 0),
                    ApprovalCardActions(3, tAction, claim),
                    ApprovalCardActions(2, qAction, claim),
                    composerImpl, 64, 896
                )
                composerImpl.endReplaceGroup()
            }

            1 -> {
                val leave = items[index] as Leave
                composerImpl.startReplaceGroup(-319937172)
                val typeSuffix = if (leave.leaveSubType.length > 0) " (" + leave.leaveSubType + ")" else ""
                val profilePic = leave.profilePicUrl
                val name = leave.associateName
                val role = leave.role
                // The format pattern is picked by isLeaveHoursType and takes two arguments: the
                // type with its suffix, and totalLeaveDays as text.
                val type = String.format(
                    Ng.ScreenCalls.stringResource(
                        composerImpl,
                        if (leave.isLeaveHoursType()) 2131952423 else 2131952422
                    ),
                    leave.leaveType + typeSuffix,
                    leave.totalLeaveDays.toString()
                )
                // isCancelled comes from matching status against "Cancellation"; leave cards pass
                // it with true in the next slot, and no amount.
                val isCancelled = ComposeAndroidUtils.matchesIgnoreCase(leave.status, "Cancellation")

                val modifier = when {
                    size == 1 -> PaddingInDp.paddingWithDefaults(Modifier, 15f, 0f, 2).size((width - 30).dp, 170f.dp)
                    allItems.size - 1 != index -> PaddingInDp.paddingWithDefaults(Modifier, 15f, 0f, 0f, 0f, 14).size((width - 50).dp, 170f.dp)
                    else -> PaddingInDp.paddingWithDefaults(Modifier, 15f, 0f, 2).size((width - 50).dp, 170f.dp)
                }

                AvatarCard(
                    modifier, state,
                    profilePic, name, role, null, type, isCancelled, true, null,
                    ApprovalCardActions(6, fAction, leave),
                    LeaveAction(sAction, leave, 0),
                    ApprovalCardActions(8, tAction, leave),
                    ApprovalCardActions(7, qAction, leave),
                    composerImpl, 100663360, 544
                )
                composerImpl.endReplaceGroup()
            }

            else -> {
                // Timesheet cards have no type or amount text; they pass dates instead and keep
                // the same width rules at 150 dp height.
                val associate = items[index] as TimesheetByAssociate
                composerImpl.startReplaceGroup(-1572362207)
                val profilePic = associate.profilePictureUrl
                val name = associate.associateName
                val role = associate.role
                val dates = associate.dates

                val modifier = when {
                    size == 1 -> PaddingInDp.paddingWithDefaults(Modifier, 15f, 0f, 2).size((width - 30).dp, 150f.dp)
                    allItems.size - 1 != index -> PaddingInDp.paddingWithDefaults(Modifier, 15f, 0f, 0f, 0f, 14).size((width - 50).dp, 150f.dp)
                    else -> PaddingInDp.paddingWithDefaults(Modifier, 15f, 0f, 2).size((width - 50).dp, 150f.dp)
                }

                AvatarCard(
                    modifier, state,
                    profilePic, name, role, null, null, false, false, dates,
                    ApprovalCardActions(10, fAction, associate),
                    ApprovalCardActions(11, sAction, associate),
                    ApprovalCardActions(13, tAction, associate),
                    ApprovalCardActions(12, qAction, associate),
                    composerImpl, 64, 480
                )
                composerImpl.endReplaceGroup()
            }
        }
    }
}
