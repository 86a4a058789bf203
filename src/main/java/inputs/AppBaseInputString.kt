/*
 * Builds a titled, bordered text input: an optional small label above a rounded box that holds a
 * BasicTextField. While no value is set, a placeholder text lies over the field.
 */
package inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography

/**
 * A text input under an optional title, in a bordered box of backgroundColor; the placeholder shows
 * while value is null, and each change goes to onValueTextField.
 */
@Suppress("LongParameterList")
@Composable
fun AppBaseInputString(
    modifier: Modifier,
    title: String?,
    placeholder: String,
    value: String?,
    enabled: Boolean,
    singleLine: Boolean,
    contentAlignment: Alignment,
    backgroundColor: Color,
    borderColor: Color,
    onValueTextField: (String) -> Unit,
) {
    val shape = RoundedCornerShape(5.dp)
    Column(Modifier.fillMaxWidth()) {
        if (title != null) Text(title, style = Typography.labelSmall(currentComposer))
        // The caller's modifier styles only this box, not the title's column. Border and
        // background share the 5dp rounded shape, and the 10dp padding sits inside the border.
        Box(modifier.fillMaxWidth().border(1.dp, borderColor, shape).background(backgroundColor, shape).padding(10.dp),
            contentAlignment = contentAlignment) {
            // A null value shows as empty text. The field keeps no state, so onValueTextField must
            // lead to a new value. While enabled is false, no edit is made.
            BasicTextField(value.orEmpty(), onValueTextField, Modifier.fillMaxWidth(), enabled = enabled, singleLine = singleLine,
                textStyle = Typography.labelMedium(currentComposer))
            // Only a null value shows the placeholder; an empty string leaves it hidden. It is
            // drawn after the field, so it lies on top at contentAlignment.
            if (value == null) Text(placeholder, color = AppColors.textSecondary)
        }
    }
}
