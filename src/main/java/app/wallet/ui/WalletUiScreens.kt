package app.wallet.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/** Composables that compiled callers call as WalletUiScreens members (JVM form). */
object WalletUiScreens {

    /**
     * The field of a chosen country: [leading] (its flag) and [text] (its name or dialling code)
     * with a drop-down arrow; a tap calls [onClick], which opens the country picker, while
     * [enabled].
     */
    @JvmStatic
    @Composable
    fun CountrySelector(
        onClick: () -> Unit,
        text: String,
        enabled: Boolean = true,
        leading: @Composable () -> Unit = {},
    ) {
        Row(
            Modifier.fillMaxWidth()
                .border(1.dp, AppColors.border, RoundedCornerShape(5.dp))
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = 10.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leading()
            Text(
                text,
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                color = if (enabled) AppColors.textPrimary else AppColors.textTertiary,
                fontSize = 14.sp,
            )
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = AppColors.textSecondary)
        }
    }
}
