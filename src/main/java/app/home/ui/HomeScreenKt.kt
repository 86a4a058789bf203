package app.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.ui.theme.AppColors

/**
 * Pieces of the home screens that other screens share.
 */
object HomeScreenKt {

    /**
     * content under a pull-to-refresh: pulling it down calls onRefresh, and the spinner shows at
     * the top while isRefreshing.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    @Composable
    fun PullRefreshContainer(
        modifier: Modifier = Modifier,
        isRefreshing: Boolean,
        onRefresh: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        val state = rememberPullRefreshState(isRefreshing, onRefresh)
        Box(modifier.pullRefresh(state)) {
            content()
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = state,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = AppColors.primary,
            )
        }
    }

    /** modifier drawn at the opacity alpha (0 to 1). */
    @JvmStatic
    fun withAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
