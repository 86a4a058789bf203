package scaffold

import androidx.compose.runtime.Composable

/**
 * The empty slots of a screen's frame (app.radar.AppScaffold): no floating button, no bottom bar,
 * and the frame's floating button while the quick menu shows, which draws its own button
 * (quickmenu.QuickMenuContent).
 */
object ScaffoldLambdas {
    val emptyFab: @Composable () -> Unit = {}
    val emptyBottomBar: @Composable () -> Unit = {}
    val quickMenuFab: @Composable () -> Unit = {}
}
