package Bc

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/**
 * The home top bar's title: [title] on one line, with a drop-down arrow when [showTitleDropdown].
 * [titleClickable] is the flag that a tap on the title toggles: the tap hands its opposite to
 * [onTitlePressed] (the bar's callers keep it in a state, the drop-down's).
 */
class TopBarTitle(
    val titleModifier: Modifier,
    val onTitlePressed: Function1<*, *>,
    val titleClickable: Boolean,
    val title: String,
    val showTitleDropdown: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Title() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun Title() {
        @Suppress("UNCHECKED_CAST")
        val onPressed = onTitlePressed as (Any?) -> Any?
        Row(
            titleModifier.clickable { onPressed(!titleClickable) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (showTitleDropdown) {
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
            }
        }
    }
}
