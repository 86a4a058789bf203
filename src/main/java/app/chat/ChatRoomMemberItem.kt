/*
 * Draws one chat room member as a full-width row, with the contact name above the job order name.
 * The background marks whether the member is selected. A tap anywhere on the row passes the member
 * to the handler, and the row itself changes no state.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.lordazo.features.chat.domain.model.ChatRoom
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography

@Composable
fun renderItem(item: ChatRoom.Detail.Member, onSelect: MemberSelectionHandler) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Only the item's isSelected flag picks the colour, so the row changes look only when it is
    // given a member with a different flag.
    val channelColor = if (item.isSelected) {
        AppColors.primaryAlt
    } else {
        AppColors.surface
    }
    Row(
        modifier = Modifier
            .background(channelColor)
            .fillMaxWidth()
            .clickable {
                onSelect(item)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Column(
            modifier = Modifier
                .padding(start = 15.dp, top = 15.dp, bottom = 15.dp)
                .width(screenWidth * 0.7f)
        ) {
            Text(
                text = item.chatContactName,
                style = AppTypography.body14OnSurface(currentComposer)
            )
            Text(
                text = item.jobOrderName,
                modifier = Modifier.padding(top = 4.dp),
                style = AppTypography.caption11Tertiary(currentComposer)
            )
        }

    }

}
