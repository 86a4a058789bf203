package app.staff.events

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.roster.options.RosterFormOptions
import app.types.CelebrationType
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.managercore.domain.model.StaffEvent
import image.NetworkImage

/**
 * A staff member's birthday or work anniversary: the picture, the day ("Today," or "Tomorrow,"
 * before the date when it is one of those), the name on one line and the occasion.
 */
@Composable
@JvmName("StaffEventCard")
fun StaffEventCard(modifier: Modifier, event: StaffEvent) {
    Row(
        modifier.background(AppColors.cardBackground, RoundedCornerShape(8.dp)).padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NetworkImage(
            modifier = Modifier.size(50.dp),
            imageUrl = event.profilePicUrl,
            crossfade = false,
            isCircular = true,
            showPlaceholder = true,
            showShimmer = true,
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Row {
                if (event.isToday || event.isTomorrow) {
                    val day = stringResource(if (event.isToday) 2131953239 else 2131953241)
                    Text("$day, ", style = Typography.textStyle12Secondary(currentComposer))
                }
                // The date is always read and shown in Singapore time, as "dd MMM" (05 Mar).
                Text(
                    DateTimeUtils.formatIsoDateTime(event.date, "dd MMM", true, RosterFormOptions.singaporeZone),
                    style = Typography.textStyle12Secondary(currentComposer)
                )
            }
            Text(
                event.name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = Typography.textStyle14PrimaryMedium(currentComposer)
            )
            val occasion = if (event.type == CelebrationType.BIRTHDAY) {
                "\ud83c\udf82 " + stringResource(2131952336) + "!"
            } else {
                "\ud83c\udfc6 " + stringResource(2131953350)
            }
            Text(occasion, style = Typography.textStyle12PrimaryBase(currentComposer))
        }
    }
}

/** The grey block standing where a staff event card will show once the events have loaded. */
@Composable
@JvmName("StaffEventCardPlaceholder")
fun StaffEventCardPlaceholder(modifier: Modifier) {
    Row(modifier.background(AppColors.placeholder, RoundedCornerShape(8.dp))) {}
}
