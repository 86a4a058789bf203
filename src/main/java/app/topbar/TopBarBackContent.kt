/*
 * Draws a back-arrow icon button; AppNavigator is handed in as the click action itself, so
 * invoking the navigator is what a tap does.
 */
package app.topbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import app.navigation.AppNavigator

/** [TopBarBack]'s arrow. */
@JvmName("TopBarBack")
@Composable
fun TopBarBackContent(navigator: AppNavigator) {
    IconButton(onClick = navigator) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
}
