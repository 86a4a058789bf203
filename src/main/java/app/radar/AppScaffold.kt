package app.radar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.routes.NavEventHandler
import app.navigation3.NavAction

/**
 * A role menu screen's frame (the weekly roster's): the menu that hosts the screen already shows its
 * bar, its title and its drawer, so the frame shows [content] over the whole screen.
 */
@Composable
fun AppScaffold(
    screenContext: ScaffoldState,
    title: String,
    isprofilefab: Boolean,
    isshowcloseButton: Boolean,
    isRoleMenu: Boolean,
    ismodulemenu: Boolean,
    route: String,
    siteid: String,
    associateid: String,
    padding: NavAction,
    fragaction: NavEventHandler,
    routefromBlock: NavAction,
    onLogout: () -> Unit,
    onModuleClick: () -> Unit,
    roleClick: Boolean,
    content: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize()) { content() }
}
