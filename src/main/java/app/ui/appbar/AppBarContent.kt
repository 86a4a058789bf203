/*
 * Renders the top app bar's actions as a vertically centred row of up to four buttons, each gated
 * by its own flag. The navigation, title and subtitle buttons wrap their click handler together
 * with the shared query callback in an ActionCallback tagged 12, 13 or 14. The trailing button
 * calls its handler directly.
 */
package app.ui.appbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.lambdas.ActionCallback
import app.ui.components.IconLabelButton
import app.ui.theme.AppColors

/**
 * Action row of the top app bar; each entry is shown only when its flag is set.
 */
class AppBarContent(
    val hasNavigation: Boolean,
    val onNavigationQueryChange: (Any?) -> Unit,
    val onNavigationClick: () -> Unit,
    val hasTitleAction: Boolean,
    val title: String,
    val onTitleClick: () -> Unit,
    val hasSubtitle: Boolean,
    val subtitle: String,
    val onSubtitleClick: () -> Unit,
    val hasTrailingAction: Boolean,
    val onTrailingAction: () -> Unit
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (hasNavigation) {
                // Keyed on both callbacks, so the wrapper is rebuilt only when one of them changes
                // rather than on every recomposition.
                val onClick = remember(onNavigationQueryChange, onNavigationClick) {
                    ActionCallback(onNavigationQueryChange, onNavigationClick, 12)
                }
                IconButton(onClick = onClick, content = AppBarComposables.navigationIcon)
            }
            if (hasTitleAction) {
                val icon = painterResource(2131231114)
                val onClick = remember(onNavigationQueryChange, onTitleClick) {
                    ActionCallback(onNavigationQueryChange, onTitleClick, 13)
                }
                // The title and subtitle buttons use identical colours and differ only in icon,
                // label and handler.
                IconLabelButton(icon, AppColors.Primary, title, AppColors.Primary, AppColors.OnPrimary, onClick)
            }
            if (hasSubtitle) {
                val icon = painterResource(2131231136)
                val onClick = remember(onNavigationQueryChange, onSubtitleClick) {
                    ActionCallback(onNavigationQueryChange, onSubtitleClick, 14)
                }
                IconLabelButton(icon, AppColors.Primary, subtitle, AppColors.Primary, AppColors.OnPrimary, onClick)
            }
            if (hasTrailingAction) {
                // The trailing handler is passed through unchanged, with no wrapper and no
                // remember.
                IconButton(onClick = onTrailingAction, content = AppBarComposables.trailingIcon)
            }
        }
    }
}
