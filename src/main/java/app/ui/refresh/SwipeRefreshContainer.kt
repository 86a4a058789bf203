package app.ui.refresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [content] that a pull down refreshes through [onRefresh]; the indicator shows while any of [refreshing] is set. */
@Composable
fun SwipeRefreshContainer(refreshing: List<Boolean>, onRefresh: () -> Unit, content: @Composable () -> Unit) {
    PullRefreshContainer(Modifier, refreshing.any { it }, onRefresh, content)
}
