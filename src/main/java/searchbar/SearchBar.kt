package searchbar

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util3.RenderTextField

/**
 * The job search's field (app.ui.jobsearch's RecentSearchesSection): the app's boxed text field
 * holding [value], [placeholder] while it is empty, each change handed to [onChange] and the
 * keyboard's action to [keyboardActions]. [showPopup] follows the field's focus
 * ([onShowPopupChange]); [morePopupAnchor] is where the section anchors a popup, and the field draws
 * none.
 */
@Composable
fun SearchBar(
    modifier: Modifier,
    placeholder: String,
    value: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    leadingIcon: @Composable () -> Unit,
    morePopupAnchor: Boolean,
    showPopup: Boolean,
    onShowPopupChange: (Boolean) -> Unit,
    onChange: (String) -> Unit,
) {
    RenderTextField(
        modifier = modifier,
        placeholder = placeholder,
        value = value,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        leadingIcon = leadingIcon,
        onFocusChanged = { focused -> if (focused != showPopup) onShowPopupChange(focused) },
        onValueChange = onChange,
    )
}
