package app.ui.menu

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors

/**
 * The head of a month's list in the role menus' plain screens: the month's [title] between the
 * arrows that step it back and on ([onStep] with -1 or 1), then the notifications and chat buttons.
 */
@Composable
fun MonthStepRow(title: String, onStep: (Long) -> Unit, onNotifications: () -> Unit, onChat: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onStep(-1) }) { Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null) }
        Text(title, Modifier.weight(1f), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
        IconButton(onClick = { onStep(1) }) { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) }
        IconButton(onClick = onNotifications) { Icon(Icons.Filled.Notifications, contentDescription = null) }
        IconButton(onClick = onChat) { Icon(Icons.Filled.Email, contentDescription = null) }
    }
}
