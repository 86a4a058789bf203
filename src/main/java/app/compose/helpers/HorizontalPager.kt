package app.compose.helpers

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Foundation's horizontal pager with the state, the modifier and the page content that the
 * compiled screens pass; bit 1 of [defaults] leaves the modifier at its default.
 */
@Composable
@JvmName("HorizontalPager")
fun HorizontalPager(state: PagerState, modifier: Modifier?, defaults: Int, pageContent: @Composable PagerScope.(Int) -> Unit) {
    androidx.compose.foundation.pager.HorizontalPager(
        state = state,
        modifier = if ((defaults and 2) == 0 && modifier != null) modifier else Modifier,
        pageContent = pageContent,
    )
}
