package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.RadioButtonItem

/**
 * A titled row of radio buttons, one for each of [items], of which [selectedItem] (by id) is
 * checked; picking another hands it to [onItemSelected]. A required group marks its title with
 * an asterisk. Java callers go through `components.ComposeHelpers.renderRadioButtonGroup`.
 */
@JvmName("RenderRadioButtonGroup")
@Composable
fun RenderRadioButtonGroup(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    title: String,
    isRequired: Boolean,
    textStyle: TextStyle,
    items: List<RadioButtonItem>,
    selectedItem: RadioButtonItem?,
    onItemSelected: (RadioButtonItem) -> Unit,
) {
    Column(modifier) {
        Text(if (isRequired) "$title *" else title, style = textStyle)
        Row {
            for (item in items) {
                val selected = item.id == selectedItem?.id
                Row(
                    Modifier.selectable(selected, enabled, Role.RadioButton) { onItemSelected(item) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(
                        selected = selected,
                        onClick = null,
                        enabled = enabled,
                        colors = RadioButtonDefaults.colors(selectedColor = AppColors.primary, unselectedColor = AppColors.placeholder),
                    )
                    Text(item.item, style = textStyle)
                }
            }
        }
    }
}
