/*
 * Draws the heading row of a dashboard section: a small tinted icon, a title that stretches over
 * the free width, and an optional link at the row's end. The link's tap and colour both follow
 * enabled, so a disabled link stays visible and greyed instead of disappearing.
 */
package ik

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * The header of a dashboard section: its icon and title, and, when [showViewAll] is set, a
 * "View all" link that calls [onViewAll] while [enabled] (greyed out and inert otherwise).
 */
@Composable
fun SectionHeader(
    modifier: Modifier?,
    title: String,
    iconRes: Int,
    showViewAll: Boolean,
    enabled: Boolean,
    onViewAll: () -> Unit,
) {
    // A null modifier falls back to a bare Modifier. The row always fills the width, with 15dp
    // padding at the sides and 10dp above and below.
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(iconRes), contentDescription = null, tint = AppColors.primary, modifier = Modifier.size(20.dp))
        // weight(1f) gives the title all the width the icon and link leave, which pushes the link
        // to the row's end.
        Text(
            title,
            modifier = Modifier.weight(1f).padding(start = 8.dp),
            color = AppColors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
        if (showViewAll) {
            // While enabled is false, clickable drops every tap, so onViewAll is not called.
            Text(
                stringResource(com.lordazo.R.string.action_view_all),
                modifier = Modifier.clickable(enabled = enabled, onClick = onViewAll),
                color = if (enabled) AppColors.primary else AppColors.textTertiary,
                fontSize = 14.sp,
            )
        }
    }
}
