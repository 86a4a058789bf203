package appraisal.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import app.attachment.SessionStore
import app.navigation.routes.RouteNavigator
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.core.domain.model.UIState

/**
 * The list's body: the first commit's frame, AppraisalsLayout (pull to refresh over its pages,
 * AppraisalsViewPager), one page a tab of [menuItems] (its label and icon). The first page holds
 * the performance reviews and then the drafts (one state, loading while either loads), the
 * second (staff only) the 360 reviews; each appraisal opens through [closeForm], and [caseID]
 * keeps the shown page.
 */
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
    val appraisalsPage = remember(performanceReviews, drafts) {
        val rows = if (performanceReviews.data == null && drafts.data == null) null
        else performanceReviews.data.orEmpty() + drafts.data.orEmpty()
        mutableStateOf<Any?>(
            UIState(
                isLoading = performanceReviews.isLoading || drafts.isLoading,
                errorMessage = performanceReviews.errorMessage ?: drafts.errorMessage,
                errorCode = maxOf(performanceReviews.errorCode, drafts.errorCode),
                data = rows,
            )
        )
    }
    @Suppress("UNCHECKED_CAST")
    AppraisalsLayout(
        viewModel.performanceState as MutableState<Any?>,
        appraisalsPage,
        viewModel.threeSixtyState as MutableState<Any?>,
        viewModel, sharedPrefs, menuItems, pagerState, caseID, closeForm
    ).invoke(currentComposer, 0)
}
