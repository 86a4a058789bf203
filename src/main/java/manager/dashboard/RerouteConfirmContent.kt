/*
 * Shows a reroute confirmation card and holds no state of its own. It places an avatar, a one-line
 * title and a flag label with an arrow in the header. Below the title is a column with the
 * employee name and any extra lines that were given, and along the bottom is a row of three
 * equal-width buttons. The five children are placed by ConstraintLayout, so each depends on the
 * refs of the others. The three callbacks are only passed through to the buttons.
 */
package manager.dashboard

import com.lordazo.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.attachment.SessionStore
import app.util2.CommonHelpers
import app.ui.support.AppHelpers
import app.ui.util.ScreenHelpers
import app.styling.withBackgroundBrush
import app.support2.SupportUtils
import app.ui.theme.AppColors
import app.ui.theme.Typography

/**
 * A null subtitle, detail or period leaves its line out. isRequiringAttention has an effect only
 * when isPartOfCurrentDraft is true.
 */
@Composable
internal fun RerouteConfirmContent(
    icon: SessionStore?,
    iconDescription: String?,
    title: String,
    employeeName: String,
    subtitle: String? = null,
    detail: String? = null,
    period: String? = null,
    isPartOfCurrentDraft: Boolean = false,
    isRequiringAttention: Boolean = false,
    onApplyToAll: () -> Unit,
    onSelectDates: () -> Unit,
    onCancel: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Each ref is given to exactly one child's constrainAs. Removing a child without removing
        // the links that point to its ref leaves those links dangling.
        val (avatarRef, titleRef, infoRowRef, flagRowRef, actionsRef) = createRefs()

        AppHelpers.showAvatarImage(
            imageData = icon,
            modifier =
                Modifier
                    .size(50.dp)
                    .withBackgroundBrush(CircleShape)
                    .constrainAs(avatarRef) {
                        // The fixed 50dp avatar is centred vertically between the title's top and
                        // the info column's bottom, so it sits in the middle of the whole text
                        // block whatever its height.
                        top.linkTo(titleRef.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(infoRowRef.bottom)
                    },
            contentDescription = iconDescription,
        )

        Text(
            text = title,
            style = Typography.textStyle14OnSurfaceBase(currentComposer),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier =
                Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(avatarRef.end)
                    // The title ends where the flag row starts, and fillToConstraints then limits
                    // its width. A long title is cut with an ellipsis before the flag label
                    // instead of running under it.
                    end.linkTo(flagRowRef.start)
                    width = Dimension.fillToConstraints
                },
        )

        // Info column with employee name, optional details and draft status
        Column(
            modifier =
                Modifier.constrainAs(infoRowRef) {
                    // The column sits between the title and the action row. Its width runs from
                    // the avatar's end to the parent's end.
                    top.linkTo(titleRef.bottom)
                    start.linkTo(avatarRef.end)
                    end.linkTo(parent.end)
                    bottom.linkTo(actionsRef.top)
                    width = Dimension.fillToConstraints
                },
        ) {
            // The name goes into a localized template through String.format, so the template's
            // placeholder decides where the name appears.
            val assigneeText =
                String.format(
                    CommonHelpers.getStringResource(R.string.label_username_value),
                    employeeName,
                )
            Text(
                text = assigneeText,
                style = Typography.textStyle12Primary(currentComposer),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = 2.dp),
            )

            subtitle?.let {
                // The subtitle is passed as a string argument to the day-count template, not as a
                // number.
                val countText = String.format(CommonHelpers.getStringResource(R.string.days_count_value), it)
                Text(
                    text = countText,
                    style = Typography.textStyle12Primary(currentComposer),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(bottom = 2.dp),
                )
            }

            detail?.let {
                Text(
                    text = it,
                    style = Typography.textStyle12Primary(currentComposer),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(bottom = 2.dp),
                )
            }

            period?.let {
                val periodText = String.format(CommonHelpers.getStringResource(R.string.label_period_value), it)
                Text(
                    text = periodText,
                    style = Typography.textStyle12Primary(currentComposer),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(bottom = 2.dp),
                )
            }

            if (isPartOfCurrentDraft) {
                // Three cases come out of this. In the draft and needing attention, the line shows
                // "(!)" plus the message in error style. In the draft without attention, an empty
                // Text is still composed. Not in the draft, no line is composed at all.
                val warningTemplate = if (isRequiringAttention) "(!) ${CommonHelpers.getStringResource(R.string.manager_reroute_requires_attention)}" else ""
                Text(
                    text = warningTemplate,
                    style = Typography.textStyle12Error(currentComposer),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        // Flag Row
        Row(
            modifier =
                Modifier.constrainAs(flagRowRef) {
                    // Linking both top and bottom to the title centres the label and arrow
                    // vertically on the title's line, pinned to the right edge.
                    top.linkTo(titleRef.top)
                    bottom.linkTo(titleRef.bottom)
                    end.linkTo(parent.end)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = CommonHelpers.getStringResource(R.string.label_flag_manager_confirm),
                style = Typography.textStyle12OnSurfaceMedium(currentComposer),
            )
            // contentDescription is null, so accessibility services skip the decorative arrow and
            // read only the label.
            Icon(
                imageVector = ScreenHelpers.getKeyboardArrowRightIcon(),
                contentDescription = null,
                modifier = Modifier.padding(start = 2.dp, top = 2.dp).size(16.dp),
                tint = AppColors.iconTint,
            )
        }

        // Action Buttons
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier =
                Modifier.constrainAs(actionsRef) {
                    // The row is pinned to the bottom at full width. The info column's bottom is
                    // linked to this row's top, which keeps the text above the buttons.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
        ) {
            // All three buttons use weight(1f), so they split the width left after the two 10dp
            // spacers equally. Labels are uppercased with the default locale.
            SupportUtils.LabeledButton(
                text =
                    CommonHelpers
                        .getStringResource(R.string.action_apply_all)
                        .uppercase(),
                onClick = onApplyToAll,
                modifier = Modifier.weight(1f),
                backgroundColor = AppColors.buttonAccent,
                textColor = AppColors.onAccent,
            )

            Spacer(modifier = Modifier.size(10.dp))
            SupportUtils.LabeledButton(
                text =
                    CommonHelpers
                        .getStringResource(R.string.action_choose_dates)
                        .uppercase(),
                onClick = onSelectDates,
                modifier = Modifier.weight(1f),
            )

            Spacer(modifier = Modifier.size(10.dp))
            // Only this button passes isFilled = false, and only the first sets the accent
            // colours.
            SupportUtils.LabeledButton(
                text =
                    CommonHelpers
                        .getStringResource(R.string.action_cancel)
                        .uppercase(),
                onClick = onCancel,
                modifier = Modifier.weight(1f),
                isFilled = false,
            )
        }


    }
}
