package app.leave

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

/** The leaves' icons: the search field's leading icon. */
object LeaveIcons {
    val fieldIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }
}
