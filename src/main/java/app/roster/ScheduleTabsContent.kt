/*
 * Lays out the schedule pager full-screen under a pull-to-refresh container and hands each page
 * its share of the roster state. Both calendar pages share the owner, retry callback, filter
 * state, route callback and context, and differ only in UI state and kind. The month page gets the
 * session and the remaining states and callbacks.
 */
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
import app.home.ui.HomeScreenKt.PullRefreshContainer
import app.navigation2.RouteCallback
import app.ui.callbacks.IntStateSetter
import app.pager.TabbedPager
import com.lordazo.features.core.domain.model.UIState
import util.ArrayUtils

/**
 * Page order is fixed: the selected date's shifts by job site (kind 0), the second date's by
 * assignment (kind 1), then the month page. The day pages' date opens the picker through
 * [selectedState], the filter ("JobSites" or "ByAssignments") that the picker reads.
 */
@Composable
fun ScheduleTabsContent(
    shiftsState: MutableState<out UIState<*>>,
    dateState: MutableState<out UIState<*>>,
    monthState: MutableState<out UIState<*>>,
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
        // One refreshing state is enough to keep the indicator up for the whole pager.
        val isRefreshing = ArrayUtils.anyTrue(
            booleanArrayOf(
                shiftsState.value.isRefreshing,
                dateState.value.isRefreshing,
                monthState.value.isRefreshing
            )
        )
        // Pulling runs RosterActionLambda kind 1. The error container in ScheduleScreenContent
        // uses kind 0 of the same class.
        PullRefreshContainer(
            isRefreshing = isRefreshing,
            onRefresh = RosterActionLambda(owner, 1)
        ) {
            // The page setter is remembered per listState, so it is rebuilt only when a different
            // MutableIntState arrives. The second calendar page reads monthState, while dateState
            // feeds only the refresh flag.
            TabbedPager(
                tabs,
                pagerState,
                false,
                remember(listState) { IntStateSetter(listState, 22) },
                arrayOf(
                    CalendarContent(owner, shiftsState, onRetry, selectedState, onSelect, context, 0),
                    CalendarContent(owner, monthState, onRetry, selectedState, onSelect, context, 1),
                    ScheduleMonthPage(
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
