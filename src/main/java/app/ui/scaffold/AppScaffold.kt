package app.ui.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.NavigationClickAction
import app.navigation.routes.NavEventHandler
import app.ui.theme.AppColors
import com.lordazo.R

/**
 * A role menu's home frame: the menu that hosts the screen already shows its bar, its title and its
 * drawer, so the frame shows the unread notification count over [content] when [showHeader] is set;
 * a tap on it opens the notifications ([onDefaultActivity]).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AppScaffold(
    scaffoldState: ScaffoldState,
    title: String,
    isManager: Boolean,
    showHeader: Boolean,
    hasMultipleProfiles: Boolean,
    showBottomBar: Boolean,
    currentRoute: String,
    notificationCount: String,
    chatCount: String,
    onBadgeClick: NavigationClickAction,
    navEventHandler: NavEventHandler,
    onDefaultActivity: NavigationClickAction,
    sessionLauncher: () -> Unit,
    onMenuClick: () -> Unit,
    showBackButton: Boolean,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        if (showHeader) {
            Text("${stringResource(R.string.notifications)} ($notificationCount)", Modifier.clickable { onDefaultActivity() }.padding(16.dp, 8.dp), color = AppColors.textPrimary)
        }
        content()
    }
}
