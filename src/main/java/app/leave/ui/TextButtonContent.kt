/*
 * Lays out a full-width text-button row: a 40 dp icon inset 21 dp from the start, a 13 dp gap,
 * then the label. Selection changes only the label's color and font family.
 */
package app.leave.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography.fontRegular as TerminalRegular
import app.ui.theme.Typography.fontSemiBold as TerminalSemiBold

@Composable
fun TextButtonContent(
    icon: Painter,
    selected: Boolean,
    color: Color,
    text: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription makes accessibility services skip the icon, so only the label
        // is read.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 21.0.dp,
                )
                .size(
                    size = 40.0.dp,
                ),
        )
        Spacer(
            modifier = Modifier
                .width(width = 13.0.dp),
        )
        Text(
            text = text,
            color = if (selected) MaterialTheme.colors.primary else color,
            style = TextStyle(
                fontSize = with(LocalDensity.current) { 16.0.dp.toSp() },
                fontFamily = if (selected) TerminalSemiBold else TerminalRegular,
            ),
        )
    }
}
