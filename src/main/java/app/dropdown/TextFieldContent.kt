/*
 * Lays out a dropdown field's header inside a constraint layout scope, then shows a toggleable
 * menu below it. The header places a caption (with a styled " *" when required), the current value
 * on one line, and an indicator icon that appears only while selected. The value's constraint
 * block receives the selection flag and the icon's reference. The menu's open state lives in
 * checkedState, which feeds both the toggle and the menu content.
 */
package app.dropdown

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

/**
 * Content of the labelled dropdown field: the label (with an asterisk when [required]),
 * the current [label] value, a trailing icon while [selected], and the dropdown menu
 * driven by [checkedState].
 */
@Composable
fun TextFieldContent(
    stateHolder: ConstraintLayoutScope,
    onDismiss: () -> Unit,
    selected: Boolean,
    label: String,
    modifier: Modifier,
    text: String,
    required: Boolean,
    checkedState: MutableState<Boolean>,
    options: List<String>,
    enabled: Boolean,
    placeholder: String,
    valueState: MutableState<String>,
    onValueChange: (String) -> Unit,
) {
    // Runs before the references below are created, so each composition creates its three
    // references after the reset.
    stateHolder.reset()
    val helperScope = stateHolder.createRefs().scope
    val labelArea = helperScope.createRef()
    val valueText = helperScope.createRef()
    val trailingIconArea = helperScope.createRef()
    with(stateHolder) {
        Text(
            modifier = Modifier.constrainAs(labelArea, ConstraintBlocks.label),
            text = buildAnnotatedString {
                append(text)
                // Only the appended " *" gets the required-mark color and its own scaled size; the
                // caption text keeps the Text style.
                if (required) {
                    withStyle(
                        SpanStyle(
                            color = AppColors.requiredMark,
                            fontSize = rememberScaledTextSize(TextSizes.sp(16))
                        )
                    ) {
                        append(" *")
                    }
                }
            },
            style = Typography.textStyle12Surface(),
            textAlign = TextAlign.Start
        )
        // The value uses the primary color while selected and the surface color otherwise, and it
        // is clipped to one ellipsized line. Its constraints receive trailingIconArea even when no
        // icon is composed.
        Text(
            text = label,
            modifier = Modifier.constrainAs(
                ref = valueText,
                constrainBlock = RelativeConstraints(labelArea, selected, trailingIconArea, 5)
            ),
            textAlign = TextAlign.Start,
            style = TextStyle(
                color = if (selected) AppColors.primary else AppColors.surface,
                fontSize = rememberScaledTextSize(TextSizes.sp(14)),
                fontFamily = Typography.fontMedium
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The icon exists only while selected and is anchored to valueText, so it has nothing to
        // attach to otherwise.
        if (selected) {
            Icon(
                tint = AppColors.outline,
                imageVector = AppIcons.selectedIndicator(),
                modifier = Modifier.constrainAs(trailingIconArea, AnchorConstraints(valueText, 7)),
                contentDescription = null
            )
        }
    }
    // The caller's modifier gets 235 dp of bottom padding. checkedState is passed three times: as
    // the selected flag, to the click action, and to the menu content.
    ShowToggleContent(
        selected = checkedState.value,
        onClick = ToggleBooleanAction(checkedState, 4),
        modifier = modifier.padding(bottom = 235.dp)
    ) {
        RosterContentLambda(options, enabled, placeholder, valueState, label, onValueChange, checkedState)
    }
}
