/*
 * Lays out the settings card header inside a ConstraintLayout: an optional checkbox, a 35.dp
 * circular image, a column of message and caption text, and an optional status badge. The
 * checkbox, image and badge are each aligned to the top of the text column. Horizontal links place
 * the pieces from left to right, and the start and end points move when the switch or badge is
 * hidden. The checked and compact flags choose the text styles, and the badge colour is chosen
 * from the badge text.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.timesheet.ui2.SelectableCheckbox
import app.ui.image.UrlImage
import app.ui.text.LabeledText
import app.ui.theme.AppColors
import app.ui.theme.Typography

/** Header row of the settings card: optional switch, round image, texts and an optional status badge. */
@Composable
fun ConstraintLayoutScope.ToggleRowContent(
    showSwitch: Boolean,
    checked: Boolean,
    switchEnabled: Boolean,
    onToggle: () -> Unit,
    title: String,
    showBadge: Boolean,
    badgeText: String,
    compact: Boolean,
    message: String,
    caption: String
) {
    // All four references are created on every call, even when the switch or badge is not drawn. A
    // missing element's reference is only linked to when its flag is true.
    val (switchRef, imageRef, textRef, badgeRef) = createRefs()

    if (showSwitch) {
        // The checkbox border is Accent when checked and Inactive otherwise.
        val switchColor = if (checked) AppColors.Accent else AppColors.Inactive
        SelectableCheckbox(
            modifier = Modifier.constrainAs(switchRef) {
                top.linkTo(textRef.top)
                start.linkTo(parent.start)
            },
            enabled = switchEnabled,
            checked = checked,
            borderColor = switchColor,
            onCheckedChanged = { onToggle() }
        )
    }

    // The title parameter is used as the image model rather than as visible text; the text column
    // shows message and caption instead.
    UrlImage(
        modifier = Modifier
            .size(35.dp)
            .clip(CircleShape)
            .constrainAs(imageRef) {
                top.linkTo(textRef.top)
                // Without the switch, the image starts at the parent edge so no empty slot is
                // left.
                if (showSwitch) start.linkTo(switchRef.end) else start.linkTo(parent.start)
            },
        model = title,
        crossfade = false,
        showLoading = false
    )

    Column(
        modifier = Modifier.constrainAs(textRef) {
            start.linkTo(imageRef.end)
            // The text column ends at the badge's start when a badge is shown, and at the parent's
            // end otherwise.
            if (showBadge) end.linkTo(badgeRef.start) else end.linkTo(parent.end)
        }
    ) {
        // compact takes precedence over checked. Compact mode always uses the 16 primary style;
        // otherwise a checked card gets the 12 primary style and an unchecked card gets the
        // inactive style.
        val titleStyle = if (compact) {
            Typography.textStyle16Primary(currentComposer)
        } else if (checked) {
            Typography.textStyle12Primary(currentComposer)
        } else {
            Typography.textStyleInactive(currentComposer)
        }
        Text(
            text = message,
            modifier = Modifier.padding(bottom = 2.dp),
            style = titleStyle
        )
        // In compact mode the caption becomes a labelled value. Otherwise it is plain text whose
        // style follows checked.
        if (compact) {
            LabeledText(
                label = stringResource(2131951733),
                value = caption
            )
        } else {
            val captionStyle = if (checked) {
                Typography.textStyle12OnSurface(currentComposer)
            } else {
                Typography.captionStyleInactive(currentComposer)
            }
            Text(
                text = caption,
                style = captionStyle
            )
        }
    }

    // The colour match ignores case, so "dropped" or "ABSENT" also match. Any other text,
    // including an empty string, gets the default badge colour.
    if (showBadge) {
        // Badge background depends on the status text
        val badgeColor = if (badgeText.equals("Dropped", ignoreCase = true)) {
            AppColors.DroppedBadge
        } else if (badgeText.equals("Absent", ignoreCase = true)) {
            AppColors.Warning
        } else {
            AppColors.DefaultBadge
        }
        // The badge has a fixed size of 80 by 24 dp, with corners rounded to 5 percent.
        Box(
            modifier = Modifier
                .size(80.dp, 24.dp)
                .clip(RoundedCornerShape(5))
                .background(badgeColor)
                .constrainAs(badgeRef) {
                    // The badge lines up with the top of the text column and is pinned to the
                    // parent's end.
                    top.linkTo(textRef.top)
                    end.linkTo(parent.end)
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = badgeText,
                style = Typography.textStyle12Surface(currentComposer)
            )
        }
    }
}
