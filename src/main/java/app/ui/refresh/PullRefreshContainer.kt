/*
 * Wraps content in a box that reacts to a downward pull, and draws the indicator last so it sits
 * over the content at the top centre.
 */
package app.ui.refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** [content] that a pull down refreshes through [onRefresh]; the indicator shows while [refreshing]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshContainer(modifier: Modifier, refreshing: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) {
    // The state reads refreshing on each composition, so the caller must set it back to false for
    // the indicator to hide.
    val state = rememberPullRefreshState(refreshing, onRefresh)
    Box(modifier.pullRefresh(state)) {
        content()
        PullRefreshIndicator(refreshing, state, Modifier.align(Alignment.TopCenter))
    }
}
