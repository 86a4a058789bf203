/*
 * Draws one page of the claim pager: page 0 shows claim details built from the claim and the
 * current claim and attachment states, and every other page shows a list from listState.
 */
package claim.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.attachment2.AttachmentViewModel
import app.navigation3.NavAction
import app.roster.ui5.AppColors
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.ui.common.AppHelpers
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import androidx.compose.foundation.pager.PagerScope

public class ClaimPagerContent(
    @JvmField public val claim: Claim?,
    @JvmField public val editable: Boolean,
    @JvmField public val onEdit: AttachmentViewModel,
    @JvmField public val onAction: NavAction,
    @JvmField public val resources: JaldeLioViewModel,
    @JvmField public val claimState: MutableState<UIState<*>>,
    @JvmField public val attachmentState: MutableState<UIState<*>>,
    @JvmField public val listState: MutableState<UIState<*>>
) : (PagerScope, Int, Composer, Int) -> Unit {
    /**
     * Each branch opens its own replace group with a distinct key, so moving between page 0 and
     * any other index never mixes their slots.
     */
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        if (page == 0) {
            // First page: claim details
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-330894270)
            // Reading the state values during composition subscribes this page to them, so a new
            // claim or attachment state redraws the details.
            val claimValue = claimState.value
            val attachmentValue = attachmentState.value
            AppHelpers.ClaimDetailsContent(claim, claimValue, attachmentValue, editable, onEdit, onAction, composerImpl, 266816)
            composerImpl.endReplaceGroup()
        } else {
            // Other pages: item list, empty while no data is loaded
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-330266117)
            // data must be null or a List; null becomes an empty list, so the list is drawn even
            // before any data arrives, together with the isLoading flag.
            val data = listState.value.data as List<*>?
            AppColors.ItemList(data ?: emptyList<Any>(), listState.value.isLoading, resources.listItemAction, composerImpl, 8)
            composerImpl.endReplaceGroup()
        }
    }
}
