package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors

/**
 * A screen with the app's top bar: the title, and a back arrow that calls onNavigationClick when
 * showBackButton is set. The scaffold state carries the screen's snackbars.
 */
@Composable
fun AppScaffold(
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    title: String,
    onNavigationClick: () -> Unit,
    showBackButton: Boolean = false,
    content: @Composable () -> Unit
) {
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = if (showBackButton) {
                    {
                        IconButton(onClick = onNavigationClick) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                } else {
                    null
                },
                backgroundColor = AppColors.Primary,
                contentColor = AppColors.OnPrimary
            )
        },
        backgroundColor = AppColors.screenBackground
    ) { padding ->
        Box(Modifier.padding(padding)) {
            content()
        }
    }
}

/**
 * The same screen for the callers that name the back click onBackClick; with scrollable the
 * content scrolls as one column, without it the content lays out in the space under the bar.
 */
@Composable
fun AppScaffold(
    title: String,
    onBackClick: () -> Unit,
    showBackButton: Boolean = false,
    scrollable: Boolean = true,
    content: @Composable () -> Unit
) {
    AppScaffold(title = title, onNavigationClick = onBackClick, showBackButton = showBackButton) {
        if (scrollable) Column(Modifier.verticalScroll(rememberScrollState())) { content() } else content()
    }
}

/**
 * The form screen's frame: the top bar with [title], whose back arrow, shown when [refreshEnabled],
 * runs [onRefresh], over the screen's compiled content (a composable lambda of the composer and
 * its change flags).
 */
@Composable
fun AppScaffold(
    scaffoldState: ScaffoldState,
    title: String,
    onRefresh: () -> Unit,
    refreshEnabled: Boolean,
    content: Function2<androidx.compose.runtime.Composer, Int, Any?>,
) {
    AppScaffold(scaffoldState, title, onRefresh, refreshEnabled) {
        content.invoke(androidx.compose.runtime.currentComposer, 0)
    }
}
