/*
 * Renders one settings card as a vertical column: a header row built by ToggleRowContent, labelled
 * warning and alert values in compact mode, an optional description block, and an optional row of
 * one or two action buttons. The same onClick callback handles both a tap on the whole card and
 * the header's switch toggle, so either one triggers identical behaviour. The plan label inside
 * the warning button comes from the first true flag among isPlanA through isPlanG, checked in that
 * order.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lordazo.R
import app.ui.text.LabeledText
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.util2.CommonHelpers

@Composable
fun SettingsCardContent(
    enabled: Boolean,
    onClick: () -> Unit,
    compact: Boolean,
    description: String,
    showWarning: Boolean,
    showAlert: Boolean,
    showSwitch: Boolean,
    checked: Boolean,
    switchEnabled: Boolean,
    title: String,
    showBadge: Boolean,
    badgeText: String,
    message: String,
    caption: String,
    warningText: String,
    alertText: String,
    isPlanA: Boolean,
    isPlanB: Boolean,
    isPlanC: Boolean,
    isPlanD: Boolean,
    isPlanE: Boolean,
    isPlanF: Boolean,
    isPlanG: Boolean,
    onAction: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    // The clickable modifier is applied before padding, so the touch area covers the full card
    // including its 15.dp inner padding. When enabled is false, taps on the card body do nothing,
    // while the header switch still follows its own switchEnabled value.
    Column(
        modifier = Modifier
            .clickable(enabled = enabled) { onClick() }
            .fillMaxWidth()
            .padding(15.dp)
    ) {
        // Toggle Row
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // ToggleRowContent is an extension on ConstraintLayoutScope, so it must be called
            // inside this ConstraintLayout to create and link its references.
            ToggleRowContent(
                showSwitch = showSwitch,
                checked = checked,
                switchEnabled = switchEnabled,
                onToggle = onClick,
                title = title,
                showBadge = showBadge,
                badgeText = badgeText,
                compact = compact,
                message = message,
                caption = caption
            )
        }

        // In compact mode the warning and alert texts are shown as labelled values whether or not
        // showWarning or showAlert is set.
        if (compact) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.size(10.dp))
                LabeledText(
                    label = stringResource(2131951956),
                    value = warningText
                )
                LabeledText(
                    label = stringResource(2131952404),
                    value = alertText
                )
            }
        }

        // Description
        if (description.length > 0) {
            // An empty description skips this whole block, including its spacer and heading. Long
            // text is cut to three lines and ends with an ellipsis.
            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.size(10.dp))
                Text(
                    text = stringResource(2131952919),
                    style = Typography.textStyle12Primary(currentComposer)
                )
                Text(
                    text = description,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = Typography.textStyleBody(currentComposer)
                )
            }
        }

        // Warning / alert actions
        if (showWarning || showAlert) {
            // The row is only composed when at least one of the two buttons will be shown.
            Spacer(modifier = Modifier.size(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showWarning) {
                    val upgradeTemplate = stringResource(R.string.this_feature_is_available_in_s)
                    // The first true flag wins. For example, with both isPlanB and isPlanD true,
                    // the result is the second template formatted with "3". With no flag set, the
                    // fallback resource is used.
                    val planNumber = when {
                        isPlanA -> stringResource(R.string.pattern_plan_service_string).format("3")
                        isPlanB -> stringResource(R.string.text_this_feature_is_available_in_plan_service2).format("3")
                        isPlanC -> stringResource(R.string.pattern_plan_service_string).format("2")
                        isPlanD -> stringResource(R.string.text_this_feature_is_available_in_plan_service2).format("2")
                        isPlanE -> stringResource(R.string.pattern_plan_service_string).format("")
                        isPlanF -> stringResource(R.string.text_this_feature_is_available_in_plan_service2).format("")
                        isPlanG -> stringResource(R.string.plan_plus).format("")
                        else -> stringResource(R.string.plan).format("")
                    }

                    // The chosen plan text is inserted into the outer template, which gives the
                    // final button label.
                    val upgradeText = upgradeTemplate.format(planNumber)

                    // Modifier.weight(1f) on each button makes two buttons split the row equally,
                    // and a single button fills the row alone.
                    CommonHelpers.ActionButton(
                        text = upgradeText,
                        onClick = onAction,
                        modifier = Modifier.weight(1f),
                        enabled = true
                    )
                }

                // The 15.dp gap is added only when both buttons are present, so a single button
                // runs edge to edge.
                if (showWarning && showAlert) {
                    Spacer(modifier = Modifier.size(15.dp))
                }

                if (showAlert) {
                    val alertMsg = stringResource(R.string.please_contact_support_director_notify)
                    val alertColor = AppColors.Warning
                    // The alert button uses the warning colour for both border and content, and it
                    // calls onSecondaryAction rather than onAction.
                    CommonHelpers.ActionButton(
                        text = alertMsg,
                        onClick = onSecondaryAction,
                        modifier = Modifier.weight(1f),
                        enabled = true,
                        borderColor = alertColor,
                        contentColor = alertColor
                    )
                }
            }
        }
    }
}
