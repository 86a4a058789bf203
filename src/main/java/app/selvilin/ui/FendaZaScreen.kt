/*
 * Renders one list item for a FendaZa.RequestDetails: an optional checkbox next to a bordered,
 * clickable block. The block shows the old shift, a divider row with an image, and then the new
 * shift. ShiftDetailCard draws each shift as two stacked rows and is called once per shift.
 * FendaZaPlaceholder and LoadingPlaceholder build the same layout from shimmer circles and
 * placeholder lines. None of these composables hold state, so the caller owns the checked flags
 * and the request data.
 */
package app.selvilin.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.timesheet.ui2.SelectableCheckbox
import app.ui.placeholder.ShimmerCircle
import app.ui.support.AppHelpers
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import placeholder.PlaceholderLine
import com.lordazo.features.core.domain.model.FendaZa

/**
 * Taps and checkbox changes go back through the callbacks with the whole fendaZa, so the caller
 * must update its data for the tick or content to change on recomposition.
 */
@Composable
fun FendaZaContent(
    fendaZa: FendaZa.RequestDetails,
    isChecked: Boolean,
    onCheckedChange: (FendaZa.RequestDetails) -> Unit,
    onClick: (FendaZa.RequestDetails) -> Unit,
) = Column(
    verticalArrangement = Arrangement.Top
) {
    Row(
        modifier = Modifier
            .background(
                AppColors.cardColor,
                RectangleShape
            )
            .padding(horizontal = 10.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The isChecked parameter only decides whether the checkbox is shown. The tick itself
        // comes from fendaZa.isChecked, so the two can differ.
        if (isChecked) {
            // The lambda forwards fendaZa rather than any new checked value, so the caller decides
            // what the toggled state becomes.
            SelectableCheckbox(
                checked = fendaZa.isChecked,
                borderColor = AppColors.accentColor,
                onCheckedChanged = {
                    onCheckedChange(fendaZa)
                }
            )
            Spacer(Modifier.size(10.dp))
        }

        // weight(1f, true) makes the block take the width left after the checkbox and spacer.
        // Because clickable comes before border and padding, the tap area covers the whole
        // bordered box, padding included.
        Column(
            modifier = Modifier
                .weight(1f, true)
                .clickable {
                    onClick(fendaZa)
                }
                .border(
                    BorderStroke(1.dp, AppColors.surfaceColor),
                    RoundedCornerShape(5.dp)
                )
                .padding(5.dp),
            verticalArrangement = Arrangement.Top
        ) {
            ShiftDetailCard(
                Modifier,
                profilePicture = fendaZa.oldShift.profilePicture,
                associateName = fendaZa.oldShift.associateName,
                role = fendaZa.oldShift.role,
                shiftPatternName = fendaZa.oldShift.shiftPatternName,
                shiftTime = fendaZa.oldShift.shiftTime
            )
            Spacer(Modifier.size(5.dp))
            // Both dividers have weight 1 and so split the spare width equally, which centres the
            // 15 dp image between them. Their 5 dp end and start paddings keep a gap on each side
            // of it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HorizontalDivider(
                    Modifier.weight(1f, true).padding(end = 5.dp),
                    color = AppColors.accentColor
                )
                // A null content description marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painterResource(2131231164),
                    null,
                    Modifier.size(15.dp)
                )
                HorizontalDivider(
                    Modifier.weight(1f, true).padding(start = 5.dp),
                    color = AppColors.accentColor
                )
            }
            Spacer(Modifier.size(5.dp))
            ShiftDetailCard(
                Modifier,
                profilePicture = fendaZa.newShift.profilePicture,
                associateName = fendaZa.newShift.associateName,
                role = fendaZa.newShift.role,
                shiftPatternName = fendaZa.newShift.shiftPatternName,
                shiftTime = fendaZa.newShift.shiftTime
            )
        }
    }
}

/**
 * Emits a Row, a Spacer and a second Row with no wrapping container, so they stack only because
 * the caller places them in a Column. The modifier parameter applies only to the first row.
 */
@Composable
fun ShiftDetailCard(
    modifier: Modifier = Modifier,
    profilePicture: String,
    associateName: String,
    role: String,
    shiftPatternName: String,
    shiftTime: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                AppColors.surfaceColor,
                RectangleShape
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.size(5.dp))
        // profilePicture is passed as the base64Image argument of AppHelpers.showAvatarImage and
        // clipped to a 15 dp circle.
        AppHelpers.showAvatarImage(
            modifier = Modifier.size(15.dp).clip(CircleShape),
            base64Image = profilePicture,
        )
        Spacer(Modifier.size(10.dp))
        // The weight gives the name and role column all the width left after the avatar and its
        // spacers.
        Column(
            Modifier.padding(top = 5.dp, end = 5.dp, bottom = 5.dp).weight(1f, true),
            verticalArrangement = Arrangement.Top
        ) {
            Text(associateName, style = AppTypography.textStyle12Primary(currentComposer))
            Text(role, style = AppTypography.textStyle12Surface(currentComposer))
        }
    }
    Spacer(Modifier.size(5.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weighting the pattern name lets a long name wrap inside the leftover width instead of
        // pushing the parenthesised time past the right edge.
        Text(shiftPatternName, Modifier.weight(1f, true), style = AppTypography.textStyle12Surface(currentComposer))
        Spacer(Modifier.size(10.dp))
        Text("($shiftTime)", style = AppTypography.textStyle12Surface(currentComposer))
    }
}

/**
 * Mirrors FendaZaContent's outer row. A 24 dp shimmer circle fills the checkbox slot, and the
 * block border uses borderColor where the real content uses surfaceColor.
 */
@Composable
fun FendaZaPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .background(
                    AppColors.cardColor,
                    RectangleShape
                )
                .padding(horizontal = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerCircle(size = 24.dp)
            Spacer(Modifier.size(10.dp))
            Column(
                modifier = Modifier
                    .weight(1f, true)
                    .border(
                        BorderStroke(1.dp, AppColors.borderColor),
                        RoundedCornerShape(5.dp)
                    )
                    .padding(5.dp)
            ) {
                // Two LoadingPlaceholder calls with a 5 dp gap stand in for the old and new shift
                // cards, without the divider row.
                LoadingPlaceholder()
                Spacer(Modifier.size(5.dp))
                LoadingPlaceholder()
            }
        }
    }
}

/**
 * Copies ShiftDetailCard's shape: an avatar row, a spacer and a second row, also emitted without
 * its own container.
 */
@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    // Line widths come from the full screen width in dp, not from the space left in the row. On a
    // 400 dp screen the lines are 280 dp and 200 dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.size(5.dp))
        ShimmerCircle(size = 15.dp)
        Spacer(Modifier.size(10.dp))
        Column(
            modifier = Modifier
                .padding(top = 5.dp, end = 5.dp, bottom = 5.dp)
                .weight(1f, true)
        ) {
            // The heights of 20 dp and 17 dp with a 2 dp gap approximate the name and role text
            // lines.
            PlaceholderLine(width = (screenWidth * .7f).dp, height = 20.dp)
            Spacer(Modifier.size(2.dp))
            PlaceholderLine(width = (screenWidth * .5f).dp, height = 17.dp)
        }
    }
    Spacer(Modifier.size(5.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two 40% lines plus the 10 dp spacer need 0.8 × width + 10 dp, which is 330 dp on a
        // 400 dp screen. That is wider than the space inside the card's paddings on narrow
        // screens.
        PlaceholderLine(width = (screenWidth * .4f).dp, height = 18.dp)
        Spacer(Modifier.size(10.dp))
        PlaceholderLine(width = (screenWidth * .4f).dp, height = 18.dp)
    }
}
