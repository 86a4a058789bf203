/*
 * Lays out one list row inside a ConstraintLayout. A 24dp icon sits at the start, a text column
 * with the title, an optional subtitle and the value sits in the middle, and a round 60dp image
 * sits at the end. The column is stretched between the icon and the image, so its width is
 * whatever space those two leave. Each text and the icon receive enabled through
 * clickableIfEnabled, and the image receives it directly. Tapping the image passes imageUrl to
 * onImageClick.
 */
package app.timesheet

import I5.clickableIfEnabled

import K6.painterResource

import androidx.compose.ui.Modifier

import X1.ConstraintLayoutScope
import X1.Dimension

import X6.CircleImage

import app.attachment.ImageSource

import l0.Column

import app.home.ui.Image

import s0.CircleShape

import v5.clip

import app.ui.theme.Typography.textStyle12Primary
import app.ui.theme.Typography.textStyle12Surface
import app.ui.theme.Typography.titleTextStyle

import z0.Text

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp

/**
 * valueWeight is read as dp and halved to give the value text's minimum width, so 80f gives at
 * least 40dp. An empty imageUrl hides the image.
 */
@Composable
fun ConstraintLayoutScope.ListItemContent(
    icon: Int,
    title: String,
    subtitle: String,
    value: String,
    valueWeight: Float,
    enabled: Boolean,
    imageUrl: String,
    imageSource: ImageSource,
    onImageClick: (String) -> Unit
) {
    // The column links to the icon and image references, so all three are created together before
    // any constrainAs block uses them.
    val (iconRef, labelRef, imageRef) = createRefs()

    // ðŸ”¹ Icon
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(24.dp).constrainAs(iconRef, ConstraintLambda.startAligned)
            .clickableIfEnabled(enabled)
    )

    // ðŸ”¹ label + subtitle + value
    Column(
        modifier = Modifier
            .constrainAs(labelRef) {
                top.linkTo(parent.top)
                // Anchoring to the icon's end, not the parent's start, keeps the text clear of the
                // icon.
                start.linkTo(iconRef.end)
                end.linkTo(imageRef.start)
                // fillToConstraints gives the column exactly the width between the icon and the
                // image, so long text wraps instead of running under the image.
                width = Dimension.fillToConstraints
            }
    ) {
        // ðŸ”¹ Title
        Text(
            text = title,
            modifier = Modifier.clickableIfEnabled(enabled),
            style = titleTextStyle(currentComposer)
        )

        // An empty subtitle is skipped entirely, so the value text moves up and keeps its own 3dp
        // gap below the title.
        if (subtitle.isNotEmpty()) {
            // ðŸ”¹ Subtitle
            Text(
                text = subtitle,
                style = textStyle12Surface(currentComposer),
                modifier = Modifier
                    .padding(top = 3.dp)
                    .clickableIfEnabled(enabled),

                )
        }

        // ðŸ”¹ Value
        Text(
            text = value,
            style = textStyle12Primary(currentComposer),
            modifier = Modifier
                .padding(top = 3.dp)
                .widthIn(min = valueWeight.dp * 0.5f)
                .clickableIfEnabled(enabled)
        )
    }

    // ðŸ”¹ Image
    CircleImage(
        modifier = Modifier
            .clip(CircleShape)
            .size(60.dp)
            .constrainAs(imageRef, ConstraintLambda.endAligned),
        source = imageSource,
        url = imageUrl,
        enabled = enabled,
        isVisible = imageUrl.isNotEmpty(),
        onClick = { onImageClick(imageUrl) }
    )
}
