package app.roster

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.attachment.SessionStore
import androidx.compose.foundation.pager.PagerState
import app.home.ui.PullRefreshContainer
import app.navigation2.RouteCallback
import app.ui.callbacks.IntStateSetter
import app.ui.pager.TabbedPager
import app.ui.screens.ContentLambda
import com.lordazo.features.core.domain.model.UIState
import zg.n_2

/**
 * Page order is fixed: shifts calendar (kind 0), month calendar (kind 1), then the content page.
 */
@Composable
fun ScheduleTabsContent(
    shiftsState: MutableState<UIState>,
    dateState: MutableState<UIState>,
    monthState: MutableState<UIState>,
    owner: RosterViewModel,
    tabs: List<String>,
    pagerState: PagerState,
    listState: MutableIntState,
    onRetry: () -> Unit,
    selectedState: MutableState<String>,
    onSelect: RouteCallback,
    context: Context,
    user: SessionStore,
    onLogout: () -> Unit,
    filterState: MutableState<String>,
    onBack: () -> Unit,
    errorState: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The refreshing flags of all three states feed the single pull-refresh indicator.
        val isRefreshing = n_2.w(
            booleanArrayOf(
                shiftsState.value.isRefreshing,
                dateState.value.isRefreshing,
                monthState.value.isRefreshing
            )
        )
        PullRefreshContainer(
            refreshing = isRefreshing,
            onRefresh = RosterActionLambda(owner, 1)
        ) {
            TabbedPager(
                tabs,
                pagerState,
                false,
                remember(listState) { IntStateSetter(listState, 22) },
                arrayOf(
                    CalendarContent(owner, shiftsState, onRetry, dateState, onSelect, context, 0),
                    CalendarContent(owner, monthState, onRetry, dateState, onSelect, context, 1),
                    ContentLambda(
                        user,
                        owner,
                        onLogout,
                        selectedState,
                        filterState,
                        onBack,
                        context,
                        errorState
                    )
                )
            )
        }
    }
}
