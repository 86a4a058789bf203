/*
 * Renders an associate's card inside a composition it does not own. invoke wraps AssociateCardBody
 * in a composable lambda and runs it with the caller's composer and change bits, so the card
 * composes as part of the caller's tree. The body reads item and the flags fixed at construction.
 * The two callbacks fire only from tap handlers, never while the card is composing.
 */
package Ic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui.util.ScreenHelpers
import coil.compose.AsyncImage
import com.lordazo.features.teltalor.domain.model.MyAssociate

/**
 * Body of the associate card (kind 2, the one its callers build): the profile picture, which hands
 * the picture's URL to onProfilePicTap, the name, roles and contract dates and, with showActions,
 * a link that hands the associate to onViewLeaveBalanceTap.
 */
class AssociateCardContent(
    val item: MyAssociate,
    val onProfilePicTap: Function1<*, *>,
    val showActions: Boolean,
    val onViewLeaveBalanceTap: Function1<*, *>,
    val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * The caller's changed bits are passed on as they come, so the body gets the same change
     * information the caller had.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { AssociateCardBody() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun AssociateCardBody() {
        // The star-projected Function1 fields can't be invoked as declared. The cast lets them
        // take the picture's URL and the associate. A callback that expects another argument type
        // fails only when it is tapped.
        val onPictureTap = onProfilePicTap as (Any?) -> Any?
        val onLeaveBalanceTap = onViewLeaveBalanceTap as (Any?) -> Any?
        Row(modifier = Modifier.padding(15.dp), verticalAlignment = Alignment.Top) {
            // The placeholder background shows inside the circle clip wherever no image is drawn.
            // The null content description leaves the picture unlabelled for screen readers.
            AsyncImage(
                model = item.profilePicture,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(AppColors.placeholder)
                    .clickable { onPictureTap(item.profilePicture) },
            )
            Spacer(Modifier.width(10.dp))
            Column {
                Text(text = item.associateName, color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                // Both detail rows go through labelledNotNull with the same trailing true, so they
                // look alike. Their labels come from string resources, so they follow the current
                // locale.
                ScreenHelpers.labelledNotNull(stringResource(com.lordazo.R.string.title_label), item.getRoles(), true)
                ScreenHelpers.labelledNotNull(stringResource(com.lordazo.R.string.contract_dates), item.getContractDate(), true)
                // Without showActions, the only tap target is the picture: neither the spacer nor
                // the leave balance link is composed.
                if (showActions) {
                    Spacer(Modifier.height(4.dp))
                    // The link is plain text, underlined in the primary colour. It hands the whole
                    // item, not an id, to the callback.
                    Text(
                        text = stringResource(com.lordazo.R.string.leave_balance_title),
                        modifier = Modifier.clickable { onLeaveBalanceTap(item) },
                        color = AppColors.primary,
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.Underline,
                    )
                }
            }
        }
    }
}
