package appraisal.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.navigation.routes.RouteNavigator
import app.ui.list.itemContent
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.launch

/**
 * The list's pages, one a tab of [menuItems] (its label and icon): the first holds the performance
 * reviews and the drafts, the second (staff only) the 360 reviews, each appraisal opening through
 * [closeForm]. [caseID] keeps the shown page. Each appraisal is a row of the first commit's
 * AppraisalItemLambda (kind 0: its card, AppraisalItemCard, between dividers); a loading page
 * shows the card's placeholders (AppraisalItemContent2).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PerformanceReviewFailure(
    performanceReviews: UIState<List<Appraisal.AppraisalItem>>,
    surveys360: UIState<List<Appraisal.AppraisalItem>>,
    drafts: UIState<List<Appraisal.AppraisalItem>>,
    viewModel: AppraisalViewModel,
    sharedPrefs: SessionStore,
    menuItems: List<Map<String, Painter>>,
    pagerState: PagerState,
    caseID: MutableIntState,
    closeForm: RouteNavigator,
) {
    val scope = rememberCoroutineScope()
    LaunchedEffect(pagerState.currentPage) { caseID.intValue = pagerState.currentPage }
    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = pagerState.currentPage) {
            menuItems.forEachIndexed { index, item ->
                val (label, icon) = item.entries.first()
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.scrollToPage(index) } },
                    text = { Text(label) },
                    icon = { Image(icon, null, Modifier.size(20.dp)) },
                )
            }
        }
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            val states = if (page == 0) listOf(performanceReviews, drafts) else listOf(surveys360)
            if (states.any { it.isLoading }) {
                LazyColumn(Modifier.fillMaxSize()) {
                    items(3) { index -> AppraisalItemContent2.value(this, index) }
                }
            } else {
                val rows = states.flatMap { it.data.orEmpty() }
                LazyColumn(Modifier.fillMaxSize()) {
                    items(rows.size, itemContent = itemContent(AppraisalItemLambda(rows, false, closeForm, 0)))
                }
            }
        }
    }
}
