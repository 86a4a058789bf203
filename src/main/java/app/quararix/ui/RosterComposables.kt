/*
 * Draws an expandable roster row for one staff assignment, and a shimmer placeholder with the same
 * layout for loading. The assignment row reads expansion only from item.isExpanded. A tap just
 * calls the listener, so the caller must supply an updated item for the row to open or close. That
 * flag drives the header background, the arrow rotation and whether the extra content is shown.
 * The placeholder keeps the same spacers and sizes, so the list does not shift when real rows
 * replace it.
 */
package app.quararix.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange
import app.ui.support.RemoteImage
import skeleton.ShimmerBox
import app.ui.theme.AppColors
import app.ui.theme.Typography

@Composable
fun renderAssignmentItem(
    item: ManagerStaffShiftByRange.Assignment,
    onClick: AssignmentClickListener,
    content: @Composable () -> Unit
) {
    // Animates between 0 and 180 degrees whenever isExpanded flips, so the arrow turns smoothly
    // instead of jumping.
    val rotationAngle by animateFloatAsState(
        targetValue = if (item.isExpanded) 180f else 0f
    )

    Column {
        // The whole header is the tap target; besides the arrow, its color is the only visual cue
        // that the row is open.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (item.isExpanded) AppColors.ExpandedBackground else AppColors.CardBackground,
                    shape = RectangleShape
                )
                .clickable(onClick = { onClick.onClick() }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.size(15.dp))
            // Clipped to a 35dp circle; Crop fills the circle instead of leaving gaps around
            // non-square pictures.
            RemoteImage(
                Modifier
                    .clip(CircleShape)
                    .size(35.dp),
                imageUrl = item.profilePicUrl,
                isShowDefaultImage = true, isVideo = false, isAudio = false, isFile = false,
                scale = ContentScale.Crop
            )

            Spacer(Modifier.size(10.dp))

            // Wrap in Row with arrangement to place items on each side
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(PaddingValues(vertical = 10.dp))
                    .fillMaxWidth()
            ) {
                // weight(1f) lets the name column take all the width left over, which pushes the
                // arrow to the end; with maxLines = 1, long names are cut rather than growing the
                // row.
                Column(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .weight(1f)
                ) {
                    Text(
                        item.associateName,
                        maxLines = 1,
                        style = Typography.textStyle14PrimaryBase(currentComposer)
                    )
                    Spacer(Modifier.size(2.dp))
                    Text(
                        item.jobOrderName,
                        maxLines = 1,
                        style = Typography.textStyle12Secondary(currentComposer)
                    )
                }
                // Arrow turns upside down while the item is expanded
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .rotate(rotationAngle),
                    tint = AppColors.IconTint
                )
                // Padding gives this empty Spacer a 15dp width, matching the 15dp leading gap on
                // the other side.
                Spacer(Modifier.padding(end = 15.dp))
            }
        }

        // The content is composed only while expanded, and it animates in and out with the flag.
        AnimatedVisibility(visible = item.isExpanded) {

            content()

        }
    }
}


// Loading placeholder laid out like the assignment row
@Composable
fun renderPlaceholder(modifier: Modifier, content: @Composable () -> Unit) {
    // Bar width is 70% of the screen width in dp, e.g. a 400dp screen gives 280; it is recomputed
    // from the current configuration on each composition.
    val configuration = LocalConfiguration.current
    val percentage = 70f
    val screenWidth = configuration.screenWidthDp
    val width = (screenWidth * (percentage / 100)).toFloat()

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Spacer(Modifier.size(15.dp))

            // Stands in for the 35dp avatar.
            ShimmerBox(
                null, width = 35f, height = 35f
            )
            Spacer(Modifier.size(10.dp))

            // Wrap in Row with arrangement to place items on each side
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(PaddingValues(vertical = 10.dp))
                    .fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .weight(1f)
                ) {
                    ShimmerBox(null, width = width, height = 20f)
                    Spacer(Modifier.size(2.dp))
                    ShimmerBox(null, width = width, height = 20f)
                }
                // Stands in for the 20dp arrow and is followed by the same 15dp trailing gap.
                ShimmerBox(null, width = 20f, height = 20f)
                Spacer(Modifier.padding(end = 15.dp))
            }
        }

        // Unlike the assignment row, the trailing content here is always composed, with no
        // visibility gate.
        content()

    }
}
