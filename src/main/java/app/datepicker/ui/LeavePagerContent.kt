/*
 * Picks which leave list a five-page pager shows for a page index, pairing each page with its own
 * scroll state, UI state and date range. Every page renders the shared LeaveList, handing it the
 * navigator, the page's data (an empty list when the state has none), its loading flags and a
 * LeaveStatusHandler whose action code fixes the status string sent to onStatusChange. Only page 0
 * gets a refresh callback. Pages 1 and 2 drop canceled and taken leaves before display. Any index
 * of 4 or more falls through to the page-four arguments.
 */
package app.datepicker.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.home.ui.LeaveList
import app.leave.LeaveManagerViewModel
import app.navigation.routes.RouteNavigator
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalDate

/**
 * Holds the arguments for all five pages at once, so one instance serves every index the pager
 * asks for; each page's From and To dates go to LeaveList unchanged.
 */
class LeavePagerContent(
    private val navigator: RouteNavigator,
    private val pageZeroSource: LazyListState,
    private val pageZeroState: UIState<List<Leave>>,
    private val pageZeroFrom: LocalDate,
    private val pageZeroTo: LocalDate,
    private val onAction: (String) -> Unit,
    private val pageOneSource: LazyListState,
    private val pageOneState: UIState<List<Leave>>,
    private val pageOneFrom: LocalDate,
    private val pageOneTo: LocalDate,
    private val pageTwoSource: LazyListState,
    private val pageTwoState: UIState<List<Leave>>,
    private val pageTwoFrom: LocalDate,
    private val pageTwoTo: LocalDate,
    private val pageThreeSource: LazyListState,
    private val pageThreeState: UIState<List<Leave>>,
    private val pageThreeFrom: LocalDate,
    private val pageThreeTo: LocalDate,
    private val pageFourSource: LazyListState,
    private val pageFourState: UIState<List<Leave>>,
    private val pageFourFrom: LocalDate,
    private val pageFourTo: LocalDate,
    private val presenter: LeaveManagerViewModel,
    private val isEditable: Boolean,
    private val onRefresh: () -> Unit,
    private val onStatusChange: (String) -> Unit,
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        // Page-to-handler mapping: page 0 uses action 1 (pending), 1 uses 2 (approved), 2 uses 3
        // (rejected), 3 uses 4 (the handler's else branch, sending Taken), and the else page uses
        // 0 (Canceled).
        when (page) {
            0 -> {
                // Only this page passes a refresh lambda; every other branch passes null in that
                // position.
                LeaveList(
                    navigator,
                    pageZeroSource,
                    pageZeroState.data ?: emptyList(),
                    pageZeroFrom,
                    pageZeroTo,
                    pageZeroState.isLoading,
                    pageZeroState.isInitialLoad,
                    { onRefresh() },
                    LeaveStatusHandler(presenter, onStatusChange, 1),
                    { onAction(it) },
                )
            }

            1 -> {
                // The filter ignores case, so "canceled" or "TAKEN" are dropped as well; null data
                // becomes an empty list first, so the page then shows nothing rather than failing.
                LeaveList(
                    navigator,
                    pageOneSource,
                    (pageOneState.data
                        ?: emptyList()).filter { leave: Leave -> !leave.status.equals("Canceled", true) && !leave.status.equals("Taken", true) },
                    pageOneFrom,
                    pageOneTo,
                    pageOneState.isLoading,
                    pageOneState.isInitialLoad,
                    null,
                    LeaveStatusHandler(presenter, onStatusChange, 2),
                    { onAction(it) },
                )
            }

            2 -> {
                LeaveList(
                    navigator,
                    pageTwoSource,
                    (pageTwoState.data
                        ?: emptyList()).filter { leave: Leave -> !leave.status.equals("Canceled", true) && !leave.status.equals("Taken", true) },
                    pageTwoFrom,
                    pageTwoTo,
                    pageTwoState.isLoading,
                    pageTwoState.isInitialLoad,
                    null,
                    LeaveStatusHandler(presenter, onStatusChange, 3),
                    { onAction(it) },
                )
            }

            3 -> {
                LeaveList(
                    navigator,
                    pageThreeSource,
                    pageThreeState.data ?: emptyList(),
                    pageThreeFrom,
                    pageThreeTo,
                    pageThreeState.isLoading,
                    pageThreeState.isInitialLoad,
                    null,
                    LeaveStatusHandler(presenter, onStatusChange, 4),
                    { onAction(it) },
                )
            }

            else -> {
                LeaveList(
                    navigator,
                    pageFourSource,
                    pageFourState.data ?: emptyList(),
                    pageFourFrom,
                    pageFourTo,
                    pageFourState.isLoading,
                    pageFourState.isInitialLoad,
                    null,
                    LeaveStatusHandler(presenter, onStatusChange, 0),
                    { onAction(it) },
                )
            }
        }
    }
}
