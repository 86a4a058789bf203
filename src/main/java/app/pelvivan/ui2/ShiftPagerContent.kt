/*
 * Pager page content that picks one of three shift lists by page number. Page 0 uses the current*
 * fields, page 1 the previous* fields, and any other page the loaded* fields. Each branch turns
 * its UIState into a list (empty when data is null) plus loading flags. It remembers a retry
 * callback and a StatusUpdateHandler, then passes everything to StaffUi.DateRangeContent. The
 * handler's kind equals the branch, so selecting a shift reports PENDING on page 0, APPROVED on
 * page 1 and REJECTED on any other page. Each branch opens its own replace group, which keeps the
 * remembered slots of different pages apart.
 */
package app.pelvivan.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import app.claims.DateRangeCallback
import app.navigation.routes.NavActionHandler
import app.timesheet.ui2.TimesheetActionHandler
import app.ui5.StaffUi
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import com.skydoves.balloon.internals.a_2
import java.time.LocalDate

class ShiftPagerContent(
    val currentState: UIState<List<TimesheetByShift>>,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val filter: LazyListState,
    val pageIndex: Int,
    val onPageChange: TimesheetActionHandler,
    val onRetry: Function1<*, *>,
    val onItemSelect: TimesheetActionHandler,
    val onItemAction: NavActionHandler,
    val previousState: UIState<List<TimesheetByShift>>,
    val previousStartDate: LocalDate,
    val previousEndDate: LocalDate,
    val previousFilter: LazyListState,
    val previousPageIndex: Int,
    val previousPageChange: TimesheetActionHandler,
    val loadedState: UIState<List<TimesheetByShift>>,
    val loadedStartDate: LocalDate,
    val loadedEndDate: LocalDate,
    val loadedFilter: LazyListState,
    val loadedPageIndex: Int,
    val loadedOnChange: TimesheetActionHandler,
    val loadedOnRetry: TimesheetActionHandler
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(pager: PagerScope, page: Int, composer: Composer, changed: Int) {
        // A single empty list is shared by all branches, so a null data field still yields a list
        // to display.
        val emptyList = emptyList<TimesheetByShift>()
        // In pages 0 and 1, loadedOnRetry is handed to ChatBotAndFormUseCaseFactory together with
        // the page number. In the last branch it is the key for a remembered retry action. The
        // branch-local retryTarget shadows this value in pages 0 and 1.
        val retryTarget = loadedOnRetry
        val onItemAction = onItemAction
        val onItemSelect = onItemSelect
        val onRetryFn = onRetry
        // Only 0 and 1 are matched explicitly; every other page value, including negatives, falls
        // into the loaded branch.
        when (page) {
            0 -> {
                composer.startReplaceGroup(860658479)
                val data = currentState.data
                val list = if (data == null) emptyList else data
                val isLoading = currentState.isLoading
                val isInitialLoad = currentState.isInitialLoad
                val isLoadingMore = currentState.isLoadingMoreData
                val canLoadMore = currentState.canLoadMoreData
                // This object is created fresh on every recomposition and is not remembered,
                // unlike the two callbacks below.
                val retryTarget = ChatBotAndFormUseCaseFactory(currentState, retryTarget, 0)
                composer.startReplaceGroup(-1773315043)
                val retryChanged = composer.changed(onRetryFn)
                var retryLambda = composer.rememberedValue()
                // The DateRangeCallback wrapping onRetry is built on first composition
                // (Composer.Empty) and rebuilt only when composer.changed reports a different
                // onRetry.
                if (retryChanged || retryLambda === Composer.Empty) {
                    retryLambda = DateRangeCallback(onRetryFn, 16)
                    composer.updateRememberedValue(retryLambda)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1773322622)
                // `or` evaluates both changed calls, so each handler's value is recorded even when
                // the first one already changed.
                val handlersChanged = composer.changed(onItemSelect) or composer.changed(onItemAction)
                var actionDispatcher = composer.rememberedValue()
                if (handlersChanged || actionDispatcher === Composer.Empty) {
                    // Kind 0 makes every item selection on this page report PENDING.
                    actionDispatcher = StatusUpdateHandler(onItemSelect, onItemAction, 0)
                    composer.updateRememberedValue(actionDispatcher)
                }
                composer.endReplaceGroup()
                // The list and flags come from currentState, while dates, filter, page index and
                // page-change handler come from the page-0 constructor fields.
                StaffUi.DateRangeContent(list, isLoading, isInitialLoad, isLoadingMore, canLoadMore, startDate, endDate, filter, pageIndex, onPageChange, retryTarget, retryLambda as Function1<*, *>, actionDispatcher as (TimesheetByShift) -> Unit, composer, 2359304)
                composer.endReplaceGroup()
            }
            1 -> {
                composer.startReplaceGroup(862278880)
                val data = previousState.data
                val list = if (data == null) emptyList else data
                val isLoading = previousState.isLoading
                val isInitialLoad = previousState.isInitialLoad
                val isLoadingMore = previousState.isLoadingMoreData
                val canLoadMore = previousState.canLoadMoreData
                // Same flow as page 0, but built from previousState and page number 1.
                val retryTarget = ChatBotAndFormUseCaseFactory(previousState, retryTarget, 1)
                composer.startReplaceGroup(-1773262369)
                val retryChanged = composer.changed(onRetryFn)
                var retryLambda = composer.rememberedValue()
                if (retryChanged || retryLambda === Composer.Empty) {
                    retryLambda = DateRangeCallback(onRetryFn, 17)
                    composer.updateRememberedValue(retryLambda)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1773269981)
                val handlersChanged = composer.changed(onItemSelect) or composer.changed(onItemAction)
                var actionDispatcher = composer.rememberedValue()
                if (handlersChanged || actionDispatcher === Composer.Empty) {
                    // Kind 1 makes item selection on this page report APPROVED.
                    actionDispatcher = StatusUpdateHandler(onItemSelect, onItemAction, 1)
                    composer.updateRememberedValue(actionDispatcher)
                }
                composer.endReplaceGroup()
                StaffUi.DateRangeContent(list, isLoading, isInitialLoad, isLoadingMore, canLoadMore, previousStartDate, previousEndDate, previousFilter, previousPageIndex, previousPageChange, retryTarget, retryLambda as Function1<*, *>, actionDispatcher as (TimesheetByShift) -> Unit, composer, 2359304)
                composer.endReplaceGroup()
            }
            else -> {
                // Unlike the other two pages, this branch remembers its retry action instead of
                // building a factory object each pass. That gives it three remembered slots
                // instead of two.
                composer.startReplaceGroup(863913758)
                val data = loadedState.data
                val list = if (data == null) emptyList else data
                val isLoading = loadedState.isLoading
                val isInitialLoad = loadedState.isInitialLoad
                val isLoadingMore = loadedState.isLoadingMoreData
                val canLoadMore = loadedState.canLoadMoreData
                composer.startReplaceGroup(-1773223374)
                val retryTargetChanged = composer.changed(retryTarget)
                var retryAction = composer.rememberedValue()
                // The retry action is rebuilt only when loadedOnRetry changes, or on first
                // composition.
                if (retryTargetChanged || retryAction === Composer.Empty) {
                    retryAction = a_2(21, retryTarget)
                    composer.updateRememberedValue(retryAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1773212545)
                val retryChanged = composer.changed(onRetryFn)
                var retryLambda = composer.rememberedValue()
                if (retryChanged || retryLambda === Composer.Empty) {
                    retryLambda = DateRangeCallback(onRetryFn, 18)
                    composer.updateRememberedValue(retryLambda)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1773220157)
                val handlersChanged = composer.changed(onItemSelect) or composer.changed(onItemAction)
                var actionDispatcher = composer.rememberedValue()
                if (handlersChanged || actionDispatcher === Composer.Empty) {
                    // Kind 2 reaches the else branch of StatusUpdateHandler, so selection here
                    // reports REJECTED.
                    actionDispatcher = StatusUpdateHandler(onItemSelect, onItemAction, 2)
                    composer.updateRememberedValue(actionDispatcher)
                }
                composer.endReplaceGroup()
                // The remembered retry action goes in the position where pages 0 and 1 pass their
                // factory object.
                StaffUi.DateRangeContent(list, isLoading, isInitialLoad, isLoadingMore, canLoadMore, loadedStartDate, loadedEndDate, loadedFilter, loadedPageIndex, loadedOnChange, retryAction as () -> Unit, retryLambda as Function1<*, *>, actionDispatcher as (TimesheetByShift) -> Unit, composer, 2359304)
                composer.endReplaceGroup()
            }
        }
    }
}
