package app.ui.menu

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors

/** A role menu's top bar: the open entry's title, and the menu button that opens the drawer. */
@Composable
fun MenuTopBar(title: String, onMenuClick: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onMenuClick) {
                Icon(Icons.Filled.Menu, contentDescription = null)
            }
        },
        backgroundColor = AppColors.Primary,
        contentColor = AppColors.OnPrimary,
    )
}
