package app.util3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * The app's boxed text field: value (empty when null) in a rounded box of backgroundColor with a
 * borderColor outline (focusedColor while focused, Color.Red on error), leadingIcon before the
 * text, and label, or else placeholder, shown while the text is empty (" *" after it when
 * isRequired), in unfocusedColor when given. Each edit goes to onValueChange; focus changes go to onFocusChanged.
 */
@JvmName("RenderTextField")
@Composable
fun RenderTextField(
    modifier: Modifier? = Modifier,
    placeholder: String? = null,
    enabled: Boolean = true,
    label: String? = null,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = TextUnit.Unspecified,
    value: String? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    isPassword: Boolean = false,
    isRequired: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    alignment: Alignment? = Alignment.CenterStart,
    minLines: Int = 1,
    backgroundColor: Color = Color.Transparent,
    textColor: Color = Color.Black,
    borderColor: Color = Color.Gray,
    cursorColor: Color = Color.Black,
    keyboardOptions: KeyboardOptions? = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = KeyboardActions.Default,
    leadingIcon: (@Composable () -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    showBorder: Boolean = true,
    showHint: Boolean = true,
    cornerRadius: Dp = 5.dp,
    focusedColor: Color = Color.Unspecified,
    unfocusedColor: Color = Color.Unspecified,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    interactionSource: MutableInteractionSource? = null,
    onValueChange: (String) -> Unit = {},
) {
    val text = value ?: ""
    val shape = RoundedCornerShape(cornerRadius)
    var fieldModifier = (modifier ?: Modifier).clip(shape).background(backgroundColor, shape)
    val focused = remember { mutableStateOf(false) }
    if (showBorder) {
        val outline = when {
            isError -> Color.Red
            focused.value && focusedColor != Color.Unspecified -> focusedColor
            else -> borderColor
        }
        fieldModifier = fieldModifier.border(1.dp, outline, shape)
    }
    if (focusRequester != null) fieldModifier = fieldModifier.focusRequester(focusRequester)
    fieldModifier = fieldModifier.onFocusChanged {
        focused.value = it.isFocused
        onFocusChanged?.invoke(it.isFocused)
    }
    val hint = label ?: placeholder
    BasicTextField(
        value = text,
        // Text beyond maxLength characters is cut off before it reaches onValueChange.
        onValueChange = { onValueChange(it.take(maxLength)) },
        modifier = fieldModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = TextStyle(color = textColor, fontSize = fontSize),
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        minLines = minLines,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            Row(modifier = Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                if (leadingIcon != null) {
                    leadingIcon()
                    Spacer(Modifier.width(5.dp))
                }
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = alignment ?: Alignment.CenterStart) {
                    if (text.isEmpty() && showHint && hint != null) {
                        Text(
                            text = if (isRequired) "$hint *" else hint,
                            color = if (unfocusedColor != Color.Unspecified) unfocusedColor else Color.Gray,
                            fontSize = fontSize,
                        )
                    }
                    innerTextField()
                }
            }
        },
    )
}

/**
 * One sub-entitlement under an expanded leave entitlement row: its type and, when showEndPeriod,
 * the date its period ends; when showBalance, "balance / total" in hours ("H") or days, where the
 * total is the entitled amount for leave other than annual leave and the earned amount for annual
 * leave.
 */
@JvmName("subLeaveEntitlementRow")
@Composable
fun subLeaveEntitlementRow(
    inHours: Boolean,
    showEndPeriod: Boolean,
    showBalance: Boolean,
    notAnnualLeave: Boolean,
    subEntitlement: com.lordazo.features.staffleave.domain.model.SubLeaveEntitlement,
    modifier: Modifier? = null,
) {
    Row(modifier = (modifier ?: Modifier).padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.foundation.layout.Column(modifier = Modifier.weight(1.0f)) {
            Text(text = subEntitlement.type, style = app.ui.theme.Typography.textStyle14Primary(androidx.compose.runtime.currentComposer))
            if (showEndPeriod && subEntitlement.endPeriodDate.isNotEmpty()) {
                Text(
                    text = String.format(
                        androidx.compose.ui.res.stringResource(2131953276),
                        app.ui.dialog.DateTimeUtils.formatIsoDateTimeOrDefault(
                            subEntitlement.endPeriodDate, "dd MMM yyyy", app.roster.options.RosterFormOptions.singaporeZone,
                        ),
                    ),
                    style = app.ui.theme.Typography.textStyle12Tertiary(androidx.compose.runtime.currentComposer),
                )
            }
        }
        if (showBalance) {
            val unit = if (inHours) "H" else " " + androidx.compose.ui.res.stringResource(2131952416)
            val total = if (notAnnualLeave) subEntitlement.entitledAmount else subEntitlement.earned
            Text(
                text = "${subEntitlement.balance}$unit / $total$unit",
                style = app.ui.theme.Typography.textStyle14Primary(androidx.compose.runtime.currentComposer),
            )
        }
    }
}
