/*
 * Draws one tappable drawer entry as an icon slot, a 16 dp gap and the title in a row. The colour
 * is picked once from selected, then tints the icon and colours the title.
 */
package app.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/** One entry of a role menu's drawer: its icon (or the icon's room) and title, the open entry in the primary colour. */
@Composable
fun MenuDrawerRow(title: String, icon: Painter?, selected: Boolean, onClick: () -> Unit) {
    val color = if (selected) AppColors.Primary else AppColors.textPrimary
    // clickable comes before padding, so the whole padded row takes the tap, not just its content.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(icon, contentDescription = null, Modifier.size(24.dp), tint = color)
        } else {
            // An empty 24 dp box stands in for a missing icon, so this title lines up with the
            // titles of rows that have an icon.
            Spacer(Modifier.size(24.dp))
        }
        Spacer(Modifier.width(16.dp))
        Text(title, color = color)
    }
}
