package radiogroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.radio.RadioButtonGroup
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.RadioButtonItem

/**
 * The candidate profile form's choice of one (candidate.form's ProfileForm): the app's radio group,
 * [options] under [label], [selected] checked, a pick handed to [onSelect].
 */
@Composable
fun FormRadioGroup(
    modifier: Modifier,
    label: String,
    isRequired: Boolean,
    options: List<RadioButtonItem>,
    selected: RadioButtonItem,
    onSelect: (RadioButtonItem) -> Unit,
) = RadioButtonGroup(modifier, label, isRequired, Typography.bodyTextStyle(currentComposer), options, selected, onSelect)
