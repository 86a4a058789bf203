package app.appraisal.load

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.routes.NavigationAction

/**
 * The appraisal form's frame: the menu that hosts the screen already shows its bar, its title and
 * the chat bot, so the frame shows [content] over the whole screen, with no padding of its own.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AppScaffold(
    hostState: ScaffoldState?,
    title: String,
    chatBotKey: NavigationAction?,
    showTopBar: Boolean,
    content: @Composable (PaddingValues) -> Unit,
) = Box(Modifier.fillMaxSize()) { content(PaddingValues()) }
