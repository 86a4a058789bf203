package app.ui.topbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors

/** The chat bot's title bar: its title and, unless [hideBack], a back arrow that calls [onBack]. */
@Composable
fun ChatBotTopBar(hideBack: Boolean, onBack: () -> Unit) {
    TopAppBar(
        title = { Text("Chat bot") },
        navigationIcon = if (hideBack) null else ({ IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } }),
        backgroundColor = AppColors.Primary,
        contentColor = AppColors.OnPrimary,
    )
}
