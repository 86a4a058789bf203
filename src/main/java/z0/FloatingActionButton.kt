package z0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Material's FloatingActionButton with its colours as packed Longs. A set bit of [defaults],
 * numbered by the place of the parameter in Material's FloatingActionButton (1 modifier, 2
 * interactionSource, 4 backgroundColor, 5 contentColor, 6 elevation), leaves that parameter at
 * its default; the shape is always the default.
 */
@Composable
@JvmName("FloatingActionButton")
fun FloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    interactionSource: MutableInteractionSource?,
    backgroundColor: Long,
    contentColor: Long,
    elevation: FloatingActionButtonElevation?,
    content: @Composable () -> Unit,
    defaults: Int,
) {
    fun given(bit: Int) = (defaults and (1 shl bit)) == 0
    val background = if (given(4)) Color(backgroundColor.toULong()) else MaterialTheme.colors.secondary
    FloatingActionButton(
        onClick = onClick,
        modifier = if (given(1) && modifier != null) modifier else Modifier,
        interactionSource = if (given(2) && interactionSource != null) interactionSource else remember { MutableInteractionSource() },
        backgroundColor = background,
        contentColor = if (given(5)) Color(contentColor.toULong()) else contentColorFor(background),
        elevation = if (given(6) && elevation != null) elevation else FloatingActionButtonDefaults.elevation(),
        content = content,
    )
}
