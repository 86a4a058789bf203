package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppColors

/**
 * The top bar of the app's screen scaffold (app.radar.AppScaffold): the navigation icon (the menu
 * or a back arrow), the title over its subtitle, the action label, and the search, filter, add,
 * notifications and more actions that the screen asks for. [onNotificationsClick] is the bell's when the screen
 * shows one, else a tap on the title's (the chat room's: a group's profile). The bar lies on [topBarBrush] when one
 * is given, else on the brand colour. [quickMenuExpanded] is the scaffold's quick menu state, which
 * the bar leaves to the quick menu.
 */
@Composable
fun AppTopBar(
    showSearch: Boolean,
    showNavigationIcon: Boolean,
    useMenuIcon: Boolean,
    showTitle: Boolean,
    showNotifications: Boolean,
    onNotificationsClick: () -> Unit,
    quickMenuExpanded: MutableState<Boolean>,
    onNavigationIconPressed: () -> Unit,
    showFilter: Boolean,
    showAdd: Boolean,
    showMore: Boolean,
    onFilterClick: () -> Unit,
    onAddClick: () -> Unit,
    onMoreClick: () -> Unit,
    onSearchClick: () -> Unit,
    subtitle: String,
    actionLabel: String,
    title: String,
    topBarElevation: Dp,
    topBarBrush: Brush?,
) {
    TopAppBar(
        modifier = if (topBarBrush != null) Modifier.background(topBarBrush) else Modifier,
        backgroundColor = if (topBarBrush != null) Color.Transparent else AppColors.primary,
        contentColor = Color.White,
        elevation = topBarElevation,
        navigationIcon = if (showNavigationIcon) {
            {
                IconButton(onClick = onNavigationIconPressed) {
                    Icon(if (useMenuIcon) Icons.Filled.Menu else Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        } else {
            null
        },
        title = {
            if (showTitle) {
                Column(if (showNotifications) Modifier else Modifier.clickable(onClick = onNotificationsClick)) {
                    Text(title, style = MaterialTheme.typography.h6)
                    if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.caption)
                }
            }
        },
        actions = {
            if (actionLabel.isNotEmpty()) Text(actionLabel, style = MaterialTheme.typography.button)
            if (showSearch) IconButton(onClick = onSearchClick) { Icon(Icons.Filled.Search, contentDescription = null) }
            if (showFilter) IconButton(onClick = onFilterClick) { Icon(Icons.Filled.FilterList, contentDescription = null) }
            if (showAdd) IconButton(onClick = onAddClick) { Icon(Icons.Filled.Add, contentDescription = null) }
            if (showNotifications) IconButton(onClick = onNotificationsClick) { Icon(Icons.Filled.Notifications, contentDescription = null) }
            if (showMore) IconButton(onClick = onMoreClick) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
        },
    )
}
