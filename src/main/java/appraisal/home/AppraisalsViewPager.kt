package appraisal.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.navigation.routes.RouteNavigator
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.launch

/**
 * The list's pages under AppraisalsLayout's pull to refresh: a tab of each of [items] (its label
 * and icon), [selectedTabIndex] keeping the page shown; the first page shows [secondUiState]'s
 * appraisals, the second (staff only) [thirdUiState]'s, each through AppraisalsScreen.Content
 * (search, sort and rows), a row opening through [onItemClick].
 */
@Suppress("UNUSED_PARAMETER")
class AppraisalsViewPager(
    private val items: List<*>,
    private val pagerState: PagerState,
    private val selectedTabIndex: MutableIntState,
    private val sessionStore: SessionStore,
    private val onItemClick: RouteNavigator,
    private val secondUiState: MutableState<Any?>,
    private val thirdUiState: MutableState<Any?>,
) : (Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        val scope = rememberCoroutineScope()
        LaunchedEffect(pagerState.currentPage) { selectedTabIndex.intValue = pagerState.currentPage }
        Column(Modifier.fillMaxSize()) {
            TabRow(selectedTabIndex = pagerState.currentPage) {
                items.forEachIndexed { index, item ->
                    val (label, icon) = (item as Map<*, *>).entries.first()
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.scrollToPage(index) } },
                        text = { Text(label as String) },
                        icon = { Image(icon as Painter, null, Modifier.size(20.dp)) },
                    )
                }
            }
            HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
                val state = (if (page == 0) secondUiState else thirdUiState).value as UIState<*>
                AppraisalsScreen.Content(state, false, onItemClick, currentComposer, 0)
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The caller's changed bits speak of its own lambda, not of body: body compares itself with
        // the one drawn before (a new pager, new states), so it skips only when nothing changed.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
