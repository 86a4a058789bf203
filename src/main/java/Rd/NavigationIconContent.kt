/*
 * Composes a top bar's navigation icon from flags fixed at construction. invoke runs
 * NavigationIcon with the caller's composer and change bits. NavigationIcon picks one icon or
 * composes nothing.
 */
package Rd

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The home top bar's navigation icon: the menu, back or close icon, in that order of precedence
 * among the ones shown; a tap runs [onNavigationIconPressed].
 */
class NavigationIconContent(
    val showMenuIcon: Boolean,
    val onTitlePressed: Function1<*, *>,
    val onNavigationIconPressed: () -> Unit,
    val showBackIcon: Boolean,
    val showCloseIcon: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { NavigationIcon() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun NavigationIcon() {
        // If all three flags are false, the function returns early, so no button or touch target
        // is composed. For example, showBackIcon and showCloseIcon both true give the back arrow.
        val icon = when {
            showMenuIcon -> Icons.Filled.Menu
            showBackIcon -> Icons.AutoMirrored.Filled.ArrowBack
            showCloseIcon -> Icons.Filled.Close
            else -> return
        }
        // Every icon sends its click to the same onNavigationIconPressed.
        IconButton(onClick = onNavigationIconPressed) {
            // The null content description leaves the icon unlabelled for screen readers.
            Icon(icon, contentDescription = null)
        }
    }
}
