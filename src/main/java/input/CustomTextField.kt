/*
 * Wraps BasicTextField as a frameless single-line input that fills its parent, with a placeholder
 * drawn under the text while it is empty.
 */
package input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.AppColors

/**
 * A one-line text field without a frame: [value] (none shows [placeholder]) in [textColor], or in
 * the required colour while [isError]; each edit goes to [onValueChange].
 */
@Composable
fun CustomTextField(
    modifier: Modifier,
    placeholder: String?,
    fontSize: TextUnit,
    value: String?,
    isError: Boolean,
    textColor: Color,
    cursorColor: Color,
    keyboardOptions: KeyboardOptions,
    onValueChange: (String) -> Unit,
) {
    // One style serves both text and placeholder. isError only swaps the text colour, and fontSize
    // stays the same.
    val style = TextStyle(color = if (isError) AppColors.requiredColor else textColor, fontSize = fontSize)
    // A null value is shown as empty text. The field keeps no text of its own, so the caller must
    // feed each edit back through value.
    BasicTextField(
        value = value.orEmpty(),
        onValueChange = onValueChange,
        modifier = modifier.fillMaxSize(),
        textStyle = style,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { field ->
            Box(contentAlignment = Alignment.CenterStart) {
                // Shows for both null and empty value, always in the secondary colour, even while
                // isError. It is drawn before field(), so the field's text and cursor sit above
                // it.
                if (value.isNullOrEmpty() && placeholder != null) Text(placeholder, style = style.copy(color = AppColors.textSecondary))
                field()
            }
        },
    )
}
