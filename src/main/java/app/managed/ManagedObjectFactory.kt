package app.managed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/** Composables that compiled callers call as ManagedObjectFactory members (JVM form). */
object ManagedObjectFactory {

    /**
     * A text button with the icon [iconRes] before [text]: a tap calls [onClick] while [enabled];
     * a disabled button is greyed out.
     */
    @JvmStatic
    @Composable
    fun ManagedObjectContent(
        modifier: Modifier = Modifier,
        text: String,
        iconRes: Int,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        val color = if (enabled) AppColors.primary else AppColors.textTertiary
        Row(
            modifier.clickable(enabled = enabled, onClick = onClick).padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(iconRes), contentDescription = null, tint = color, modifier = Modifier.size(18.dp))
            Text(text, modifier = Modifier.padding(start = 6.dp), color = color, fontSize = 14.sp)
        }
    }
}
