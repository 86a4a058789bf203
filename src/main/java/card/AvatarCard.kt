/*
 * Draws a manager's approval card for one request. AvatarCard takes the composer and masks from
 * its callers and blanks each field whose default bit is set. It then runs AvatarCardContent in a
 * lambda called directly with that composer. AvatarCardContent lays out the header, the detail
 * lines and three action buttons, and sends each tap to its callback.
 */
package card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachment.SessionStore
import app.ui.theme.AppColors
import coil.compose.AsyncImage

/**
 * A manager's approval card for one request, as the compiled callers call it (bits 5 to 9 of
 * [defaults] leave amount, type, isCancelled, isLeave and dates at their defaults): the requester's
 * photo, name and role, the request's type, amount or dates, a "Cancellation" mark, and the
 * select (the request picked in its list), reject and approve buttons. A tap on the card opens the
 * request.
 */
fun AvatarCard(
    modifier: Modifier,
    sharedPrefs: SessionStore,
    profilePic: String?,
    name: String?,
    role: String?,
    amount: String?,
    type: String?,
    isCancelled: Boolean,
    isLeave: Boolean,
    dates: String?,
    onSelect: Function0<*>,
    onOpen: Function0<*>,
    onApprove: Function0<*>,
    onReject: Function0<*>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // A set default bit turns its argument into null or false. With defaults 0x60 (0x20 or 0x40),
    // amount and type become null, while isCancelled and dates pass through as given.
    val card: @Composable () -> Unit = {
        AvatarCardContent(
            modifier, profilePic, name, role, if ((defaults and 0x20) != 0) null else amount,
            if ((defaults and 0x40) != 0) null else type, (defaults and 0x80) == 0 && isCancelled,
            if ((defaults and 0x200) != 0) null else dates, onSelect, onOpen, onApprove, onReject,
        )
    }
    (card as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * Holds no state of its own, so every change on the card comes from the caller recomposing it with
 * new values.
 */
@Composable
private fun AvatarCardContent(
    modifier: Modifier,
    profilePic: String?,
    name: String?,
    role: String?,
    amount: String?,
    type: String?,
    isCancelled: Boolean,
    dates: String?,
    onSelect: Function0<*>,
    onOpen: Function0<*>,
    onApprove: Function0<*>,
    onReject: Function0<*>,
) {
    // A tap anywhere on the card opens the request. The buttons below handle their own taps, so
    // pressing one does not also call onOpen.
    Card(modifier.clickable { onOpen.invoke() }, shape = RoundedCornerShape(8.dp), elevation = 2.dp) {
        Column(Modifier.padding(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The photo is cropped into a 40 dp circle. The border colour shows wherever the
                // image leaves the circle uncovered.
                AsyncImage(
                    model = profilePic,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(40.dp).clip(CircleShape).background(AppColors.border),
                )
                // With weight 1, the name and role take the space left beside the photo and the
                // mark. A long name then ends in an ellipsis instead of pushing the mark off the
                // card.
                Column(Modifier.weight(1f).padding(start = 8.dp)) {
                    Text(name.orEmpty(), fontWeight = FontWeight.Medium, fontSize = 15.sp, color = AppColors.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(role.orEmpty(), fontSize = 12.sp, color = AppColors.textSecondary, maxLines = 1)
                }
                // Shown only while isCancelled is true, and default bit 0x80 always forces it off.
                if (isCancelled) {
                    Text(stringResource(com.lordazo.R.string.cancellation), fontSize = 12.sp, color = AppColors.error)
                }
            }
            // Null fields are dropped and the rest print in the order type, amount, dates. For
            // example, a type with a null amount and set dates gives two lines, and all three null
            // give none.
            for (line in listOfNotNull(type, amount, dates)) {
                Text(line, fontSize = 13.sp, color = AppColors.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 4.dp))
            }
            // The buttons sit at the right end in the order select, reject, approve.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { onSelect.invoke() }) { Text(stringResource(com.lordazo.R.string.shift_select), color = AppColors.primary) }
                TextButton(onClick = { onReject.invoke() }) { Text(stringResource(com.lordazo.R.string.action_reject), color = AppColors.error) }
                TextButton(onClick = { onApprove.invoke() }) { Text(stringResource(com.lordazo.R.string.action_option_first), color = AppColors.primary) }
            }
        }
    }
}
