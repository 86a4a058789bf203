package app.claims

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

/** The claims' icons: the search field's leading icon. */
object ClaimsIcons {
    val fieldIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }
}
