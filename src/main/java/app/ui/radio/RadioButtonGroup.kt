package app.ui.radio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.RadioButtonItem

/**
 * A question's [title] (with a required mark when [isRequired]) over its [options], one radio
 * button each; the option whose text is [selectedOption]'s shows as picked, and a tap hands the
 * option to [onOptionSelected].
 */
@Composable
fun RadioButtonGroup(
    modifier: Modifier,
    title: String,
    isRequired: Boolean,
    textStyle: TextStyle,
    options: List<RadioButtonItem>,
    selectedOption: RadioButtonItem,
    onOptionSelected: (RadioButtonItem) -> Unit,
) {
    Column(modifier) {
        Text(if (isRequired) "$title *" else title, style = textStyle)
        Row {
            for (option in options) {
                val selected = option.item == selectedOption.item
                Row(
                    Modifier.selectable(selected, role = Role.RadioButton) { onOptionSelected(option) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected, onClick = null, colors = RadioButtonDefaults.colors(selectedColor = AppColors.primary))
                    Text(option.item, style = textStyle)
                }
            }
        }
    }
}
