package appraisal.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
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
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.launch

/**
 * The list's pages, one a tab of [menuItems] (its label and icon): the first holds the performance
 * reviews and the drafts, the second (staff only) the 360 reviews, each appraisal opening through
 * [closeForm]. [caseID] keeps the shown page. Each appraisal is a plain row (its
 * name, type and status): the first commit's card, AppraisalItemCard, waits for app.chat2.ChatAction.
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
                CircularProgressIndicator(Modifier.padding(16.dp))
            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    items(states.flatMap { it.data.orEmpty() }) { item ->
                        Column(Modifier.fillMaxWidth().clickable { closeForm(item.id) }.padding(16.dp)) {
                            Text(item.name, style = MaterialTheme.typography.subtitle1)
                            Text(item.type, style = MaterialTheme.typography.body2)
                            Text(item.status, style = MaterialTheme.typography.caption)
                        }
                        Divider()
                    }
                }
            }
        }
    }
}
