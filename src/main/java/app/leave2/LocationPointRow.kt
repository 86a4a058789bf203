package app.leave2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.ui.theme.AppColors
import com.lordazo.R

/**
 * One point of a timesheet's location screen: its title (the point and its time), who edited it,
 * its address; a tap, unless [loading], centres the map on it (onClick), and a point with a
 * picture offers it (onPicture, with the picture's address). [icon] is the point's pin.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun showLocationMapDefault(
    sessionStore: SessionStore,
    title: String,
    subtitle: String,
    address: String,
    icon: Int,
    picture: String,
    loading: Boolean,
    onClick: () -> Unit,
    onPicture: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth().clickable(enabled = !loading, onClick = onClick).padding(16.dp, 8.dp)) {
        Text(title, color = AppColors.textPrimary)
        if (subtitle.isNotEmpty()) Text(subtitle, color = AppColors.textSecondary)
        Text(address, color = AppColors.textSecondary)
        if (picture.isNotEmpty()) TextButton(onClick = { onPicture(picture) }) { Text(stringResource(R.string.view)) }
    }
}
