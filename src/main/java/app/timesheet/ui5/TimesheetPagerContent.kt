/*
 * Renders one page of a three-way timesheet pager. The page index selects a set of state,
 * date-range, refresh and date-change values, and that set goes into a single
 * TimesheetUi.showPelviVanList call. Three callbacks per page are cached in the composer's slot
 * table: each is read with rememberedValue and is rebuilt and stored with updateRememberedValue
 * only when a handler it wraps has changed or the slot is still empty. The pagination, retry,
 * status and item-click handlers are shared by every page, while the list data comes from that
 * page's UIState.
 */
package app.timesheet.ui5

import androidx.compose.runtime.Composer
import app.attachment.SessionStore
import app.claims.DateRangeCallback
import app.navigation.routes.NavActionHandler
import app.timesheet.ui.PelviVanListCalls as TimesheetUi
import app.timesheet.ui2.TimesheetActionHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import java.time.LocalDate
import androidx.compose.foundation.lazy.LazyListState as LazyListStateHolder
import androidx.compose.foundation.pager.PagerScope

/**
 * HorizontalPager page content.
 *
 * Pages:
 *   page 0 → pendingState
 *   page 1 → approvedState
 *   any other page → rejectedState
 */
class TimesheetPagerContent(
    // ── page 0 ──────────────────────────────────────────────────
    val pendingState:                    UIState<*>,
    val itemsFactory:                    SessionStore,
    val pendingStartDate:                LocalDate,
    val pendingEndDate:                  LocalDate,
    val pendingLastYearDateRange:        LazyListStateHolder,
    val pendingDateLabel:                String,
    val pendingRefreshKey:               Int,
    val pendingOnSwipeRefresh:           TimesheetActionHandler,
    val pendingOnStartDateChange:        TimesheetActionHandler,
    // ── shared ──────────────────────────────────────────────────
    val onPaginationLoadMore:            TimesheetActionHandler,
    val onRetry:                         Function1<Any?, Unit>,
    val onStatusChangedAction:           TimesheetActionHandler,
    val onItemClick:                     NavActionHandler,
    // ── page 1 ──────────────────────────────────────────────────
    val approvedState:                   UIState<*>,
    val approvedStartDate:               LocalDate,
    val approvedEndDate:                 LocalDate,
    val approvedLastYearDateRange:       LazyListStateHolder,
    val approvedDateLabel:               String,
    val approvedRefreshKey:              Int,
    val approvedOnSwipeRefresh:          TimesheetActionHandler,
    val approvedOnStartDateChange:       TimesheetActionHandler,
    // ── page 2 ──────────────────────────────────────────────────
    val rejectedState:                   UIState<*>,
    val rejectedStartDate:               LocalDate,
    val rejectedEndDate:                 LocalDate,
    val rejectedLastYearDateRange:       LazyListStateHolder,
    val rejectedDateLabel:               String,
    val rejectedRefreshKey:              Int,
    val rejectedOnSwipeRefresh:          TimesheetActionHandler,
    val rejectedOnStartDateChange:       TimesheetActionHandler,
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    // pagerScope is not read: page picks the branch, and composer holds the slots for the
    // remembered callbacks. changed is not forwarded, and the list call gets a fixed number
    // instead.
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Any page other than 0 and 1 falls into the rejected branch, including negative indexes
        // and 3 or above; for example, page 5 shows rejectedState.
        if (page != 0) {
            if (page != 1) {

                // ════════════════════════════════════════════════════════
                // PAGE 2 — Rejected
                // ════════════════════════════════════════════════════════
                composer.startReplaceGroup(2074253381)

                // A null data value gives an empty list, while a non-null value that is not a List
                // fails the cast with ClassCastException instead of being replaced.
                val rejectedTimesheets =
                    rejectedState.data as List<*>? ?: emptyList<Any?>()

                // Each remembered callback sits in its own replace group, and the three groups
                // must stay in this order because rememberedValue reads the slot at the composer's
                // current position.
                composer.startReplaceGroup(1868051442)
                // changed compares onPaginationLoadMore with the value recorded on the last
                // composition and records the new one, so it must run on every pass, not only when
                // the slot is empty.
                val loadMoreChanged = composer.changed(onPaginationLoadMore)
                var loadMore = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet. Otherwise the stored action is
                // reused, so showPelviVanList receives the same instance on every recomposition.
                if (loadMoreChanged || loadMore === androidx.compose.runtime.Composer.Empty) {
                    // The action is built with this page's index, 2 here and 1 and 0 on the other
                    // pages.
                    loadMore = PageLoadMoreAction(onPaginationLoadMore, 2)
                    composer.updateRememberedValue(loadMore)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(1868067783)
                val retryChanged = composer.changed(onRetry)
                var retry = composer.rememberedValue()
                if (retryChanged || retry === androidx.compose.runtime.Composer.Empty) {
                    // DateRangeCallback wraps onRetry with a number that differs on each page: 14
                    // here, 13 and 12 on the others.
                    retry = DateRangeCallback(onRetry, 14)
                    composer.updateRememberedValue(retry)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(1868060070)
                // Boolean or does not short-circuit, so both handlers are checked and recorded
                // even when the first has changed; with || the second changed call could be
                // skipped and its recorded value left stale.
                val statusChanged =
                    composer.changed(onStatusChangedAction) or composer.changed(onItemClick)
                var statusAction = composer.rememberedValue()
                if (statusChanged || statusAction === androidx.compose.runtime.Composer.Empty) {
                    // The cached handler uses onStatusChangedAction as its select step and
                    // onItemClick as its status report, and kind 2 makes it report REJECTED.
                    statusAction = StatusActionHandler(onStatusChangedAction, onItemClick, 2)
                    composer.updateRememberedValue(statusAction)
                }
                composer.endReplaceGroup()

                // The cached values come back from rememberedValue as Any? and are cast to the
                // function types the list expects; the constant last argument is the same on all
                // three pages.
                TimesheetUi.showPelviVanList(

                    itemsFactory,
                    rejectedTimesheets,

                    rejectedState.isLoading,
                    rejectedState.isInitialLoad,
                    rejectedState.isLoadingMoreData,
                    rejectedState.canLoadMoreData,

                    rejectedStartDate,
                    rejectedEndDate,
                    rejectedLastYearDateRange,
                    rejectedDateLabel,

                    rejectedRefreshKey,
                    rejectedOnSwipeRefresh,
                    rejectedOnStartDateChange,

                    loadMore as () -> Unit,
                    retry as (Any?) -> Unit,
                    statusAction as (TimesheetByAssociate) -> Unit,

                    composer,
                    18874440
                )

                // Closes the rejected page's outer group after its three inner groups and the list
                // call.
                composer.endReplaceGroup()
            } else {

                // ════════════════════════════════════════════════════════
                // PAGE 1 — Approved
                // ════════════════════════════════════════════════════════
                composer.startReplaceGroup(2072493573)

                // The null and cast rules of the rejected page apply here to approvedState.data.
                val approvedTimesheets =
                    approvedState.data as List<*>? ?: emptyList<Any?>()

                // The inner group keys here differ from those of the other pages, so no page reads
                // a callback stored by another.
                composer.startReplaceGroup(1867994674)
                val loadMoreChanged = composer.changed(onPaginationLoadMore)
                var loadMore = composer.rememberedValue()
                if (loadMoreChanged || loadMore === androidx.compose.runtime.Composer.Empty) {
                    // Kind 1 ties this pagination action to the approved page.
                    loadMore = PageLoadMoreAction(onPaginationLoadMore, 1)
                    composer.updateRememberedValue(loadMore)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(1868011015)
                val retryChanged = composer.changed(onRetry)
                var retry = composer.rememberedValue()
                if (retryChanged || retry === androidx.compose.runtime.Composer.Empty) {
                    retry = DateRangeCallback(onRetry, 13)
                    composer.updateRememberedValue(retry)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(1868003302)
                val statusChanged =
                    composer.changed(onStatusChangedAction) or composer.changed(onItemClick)
                var statusAction = composer.rememberedValue()
                if (statusChanged || statusAction === androidx.compose.runtime.Composer.Empty) {
                    // Worked case: choosing associate A on this page calls
                    // onStatusChangedAction(A) and then onItemClick(RequestStatus.APPROVED.value,
                    // true).
                    statusAction = StatusActionHandler(onStatusChangedAction, onItemClick, 1)
                    composer.updateRememberedValue(statusAction)
                }
                composer.endReplaceGroup()

                // Only approved-page values go in here, plus the shared itemsFactory and
                // callbacks, so changing one page's arguments leaves the other pages untouched.
                TimesheetUi.showPelviVanList(

                    itemsFactory,
                    approvedTimesheets,

                    approvedState.isLoading,
                    approvedState.isInitialLoad,
                    approvedState.isLoadingMoreData,
                    approvedState.canLoadMoreData,

                    approvedStartDate,
                    approvedEndDate,
                    approvedLastYearDateRange,
                    approvedDateLabel,

                    approvedRefreshKey,
                    approvedOnSwipeRefresh,
                    approvedOnStartDateChange,

                    loadMore as () -> Unit,
                    retry as (Any?) -> Unit,
                    statusAction as (TimesheetByAssociate) -> Unit,

                    composer,
                    18874440
                )

                // Closes the approved page's outer group, which pairs with the start call at the
                // top of this branch.
                composer.endReplaceGroup()
            }
        } else {

            // ════════════════════════════════════════════════════════
            // PAGE 0 — Pending
            // ════════════════════════════════════════════════════════
            composer.startReplaceGroup(2070752117)

            // The pending page reads pendingState.data with the same null-to-empty rule.
            val pendingTimesheets =
                pendingState.data as List<*>? ?: emptyList<Any?>()

            composer.startReplaceGroup(1867938193)
            val loadMoreChanged = composer.changed(onPaginationLoadMore)
            var loadMore = composer.rememberedValue()
            if (loadMoreChanged || loadMore === androidx.compose.runtime.Composer.Empty) {
                // Kind 0 matches page 0.
                loadMore = PageLoadMoreAction(onPaginationLoadMore, 0)
                composer.updateRememberedValue(loadMore)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(1867954405)
            val retryChanged = composer.changed(onRetry)
            var retry = composer.rememberedValue()
            if (retryChanged || retry === androidx.compose.runtime.Composer.Empty) {
                retry = DateRangeCallback(onRetry, 12)
                composer.updateRememberedValue(retry)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(1867946725)
            // As on the other pages, both change checks always run.
            val statusChanged =
                composer.changed(onStatusChangedAction) or composer.changed(onItemClick)
            var statusAction = composer.rememberedValue()
            if (statusChanged || statusAction === androidx.compose.runtime.Composer.Empty) {
                // Kind 0 makes the handler report RequestStatus.PENDING.value after selecting the
                // associate.
                statusAction = StatusActionHandler(onStatusChangedAction, onItemClick, 0)
                composer.updateRememberedValue(statusAction)
            }
            composer.endReplaceGroup()

            // The argument order matches the other two calls, so a change to showPelviVanList's
            // parameters must be made in all three.
            TimesheetUi.showPelviVanList(

                itemsFactory,
                pendingTimesheets,

                pendingState.isLoading,
                pendingState.isInitialLoad,
                pendingState.isLoadingMoreData,
                pendingState.canLoadMoreData,

                pendingStartDate,
                pendingEndDate,
                pendingLastYearDateRange,
                pendingDateLabel,

                pendingRefreshKey,
                pendingOnSwipeRefresh,
                pendingOnStartDateChange,

                loadMore as () -> Unit,
                retry as (Any?) -> Unit,
                statusAction as (TimesheetByAssociate) -> Unit,

                composer,
                18874440
            )

            // Every start of a replace group in a branch needs its matching end before the branch
            // returns, or the composer's group structure is left open.
            composer.endReplaceGroup()
        }
    }
}
