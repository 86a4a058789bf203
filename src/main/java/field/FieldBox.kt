package field

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A bordered field of a form whose value is picked rather than typed (this piece exists nowhere; a
 * plain one): its [title] (starred when [isRequired]), then [value] or the given [content], and a
 * [trailingIcon]; a tap runs [onClick] when [isClickable].
 */
@Composable
fun FieldBox(
    modifier: Modifier,
    borderColor: Color,
    title: String,
    isRequired: Boolean,
    value: String? = null,
    isClickable: Boolean = false,
    valueStyle: TextStyle = TextStyle.Default,
    titleStyle: TextStyle = TextStyle.Default,
    contentSpacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(),
    trailingIcon: @Composable () -> Unit = {},
    onClick: () -> Unit = {},
    content: @Composable () -> Unit = { Text(value ?: "", style = valueStyle) },
) {
    Row(
        modifier.border(BorderStroke(1.dp, borderColor), RoundedCornerShape(4.dp)).clickable(enabled = isClickable, onClick = onClick).padding(contentPadding),
        verticalAlignment = Alignment.Top,
    ) {
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(contentSpacing)) {
            Text(if (isRequired) "$title *" else title, style = titleStyle)
            content()
        }
        trailingIcon()
    }
}
