/*
 * Draws one attachment entry as a tappable outlined row holding the file name, with the theme's
 * primary colour for both the border and the text.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/** One attachment of a list: its file name in an outlined row; a tap goes to onClick. */
@Composable
fun AttachmentItem(name: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Modifier order matters here: border and clickable come before padding, so the outline and
    // the tap target wrap the padded text rather than sitting inside it.
    Row(
        modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, AppColors.primaryColor), RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(name, color = AppColors.primaryColor)
    }
}
