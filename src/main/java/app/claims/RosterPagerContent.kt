package app.claims

import android.content.Context
import app.attachment.SessionStore
import app.claims.actions.MultiLambda
import app.navigation.routes.RouteNavigator
import app.roster.list.RosterListScreen
import app.roster.manager.QuaraRixViewModel
import app.roster.ui4.RosterCalendarContent
import app.roster.ui4.SortComparator
import app.ui.callbacks.DateFieldCallback
import app.ui.pullrefresh.RefreshLayout
import app.ui.refresh.RefreshState
import app.ui.res.Strings
import app.util.TextUtils
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import `j$`.time.LocalDate
import androidx.compose.foundation.lazy.LazyListState

/**
 * Composable content used in two places, selected by [kind]:
 *
 * - kind 0: one page of the roster pager; page 0, 1 and 2 each show the roster list
 *   for their own data state, dates and list state.
 * - kind 1: the manager roster calendar, filtering the first calendar's shift patterns
 *   and grouping them by shift pattern id inside a pull-to-refresh layout.
 */
class RosterPagerContent private constructor(
    @JvmField val kind: Int,
    @JvmField val viewModelOrRefreshState: Any,
    @JvmField val sessionOrFilterType: Any,
    @JvmField val firstListOrRosterViewModel: Any,
    @JvmField val secondListOrContext: Any,
    @JvmField val thirdListOrCallback: Any,
    @JvmField val navigatorOrCallback: Any,
    @JvmField val firstPageOrPatternState: androidx.compose.runtime.MutableState<*>,
    @JvmField val selectionOrUiState: androidx.compose.runtime.MutableState<*>,
    @JvmField val firstCallback: () -> Unit,
    @JvmField val pickerState: androidx.compose.runtime.MutableState<*>,
    @JvmField val secondCallback: () -> Unit,
    @JvmField val secondPageState: androidx.compose.runtime.MutableState<*>,
    @JvmField val thirdPageState: androidx.compose.runtime.MutableState<*>
) : (Any?, Any?, Any?, Any?) -> Any? {

    constructor(
        viewModel: RosterViewModel,
        sessionStore: SessionStore,
        firstListState: LazyListState,
        secondListState: LazyListState,
        thirdListState: LazyListState,
        firstPageState: androidx.compose.runtime.MutableState<*>,
        firstCallback: () -> Unit,
        selectionState: androidx.compose.runtime.MutableState<*>,
        navigator: RouteNavigator,
        secondCallback: () -> Unit,
        pickerState: androidx.compose.runtime.MutableState<*>,
        secondPageState: androidx.compose.runtime.MutableState<*>,
        thirdPageState: androidx.compose.runtime.MutableState<*>
    ) : this(
        0,
        viewModel,
        sessionStore,
        firstListState,
        secondListState,
        thirdListState,
        navigator,
        firstPageState,
        selectionState,
        firstCallback,
        pickerState,
        secondCallback,
        secondPageState,
        thirdPageState
    )

    constructor(
        refreshState: RefreshState,
        filterType: String,
        rosterViewModel: QuaraRixViewModel,
        patternState: androidx.compose.runtime.MutableState<*>,
        uiState: androidx.compose.runtime.MutableState<*>,
        firstCallback: () -> Unit,
        pickerState: androidx.compose.runtime.MutableState<*>,
        context: Context,
        secondCallback: () -> Unit,
        secondPageState: androidx.compose.runtime.MutableState<*>,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdPageState: androidx.compose.runtime.MutableState<*>
    ) : this(
        1,
        refreshState,
        filterType,
        rosterViewModel,
        context,
        firstAction,
        secondAction,
        patternState,
        uiState,
        firstCallback,
        pickerState,
        secondCallback,
        secondPageState,
        thirdPageState
    )

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as app.compose.helpers.A_2
                val page = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                (p4 as Number).toInt()
                val navigator = navigatorOrCallback as RouteNavigator
                val viewModel = viewModelOrRefreshState as RosterViewModel
                val empty = androidx.compose.runtime.Composer.Empty
                val pickerState = pickerState
                val secondCallback = secondCallback
                if (page != 0) {
                    if (page != 1) {
                        val composerImpl = composer as androidx.compose.runtime.Composer
                        composerImpl.startReplaceGroup(1455736743)
                        val date = viewModel.thirdPageStartDate()
                        val selectedDate = viewModel.thirdPageSelectedDate.value as LocalDate
                        val pageState = thirdPageState
                        val data = (pageState.value as UIState<*>).data as List<*>?
                        val list = data ?: emptyList<Any?>()
                        val loading = (pageState.value as UIState<*>).isLoading
                        val initialLoad = (pageState.value as UIState<*>).isInitialLoad
                        val sessionStore = sessionOrFilterType as SessionStore
                        val listState = thirdListOrCallback as LazyListState
                        val pageCallback = RosterPageCallback(viewModel, navigator, 2)
                        composerImpl.startReplaceGroup(1432473194)
                        var remembered = composerImpl.rememberedValue()
                        if (remembered === empty) {
                            remembered = DateFieldCallback(secondCallback, pickerState, 6)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onDateAction = remembered as (Any?) -> Unit
                        composerImpl.endReplaceGroup()
                        RosterListScreen.rosterList(
                            sessionStore, listState, list, date, selectedDate, loading, initialLoad, null,
                            pageCallback, onDateAction, composerImpl, 299072, 257
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        val composerImpl = composer as androidx.compose.runtime.Composer
                        composerImpl.startReplaceGroup(1453786471)
                        val date = viewModel.secondPageStartDate()
                        val selectedDate = viewModel.secondPageSelectedDate.value as LocalDate
                        val pageState = secondPageState
                        val data = (pageState.value as UIState<*>).data as List<*>?
                        val list = data ?: emptyList<Any?>()
                        val loading = (pageState.value as UIState<*>).isLoading
                        val initialLoad = (pageState.value as UIState<*>).isInitialLoad
                        val sessionStore = sessionOrFilterType as SessionStore
                        val listState = secondListOrContext as LazyListState
                        val pageCallback = RosterPageCallback(viewModel, navigator, 1)
                        composerImpl.startReplaceGroup(1432410282)
                        var remembered = composerImpl.rememberedValue()
                        if (remembered === empty) {
                            remembered = DateFieldCallback(secondCallback, pickerState, 5)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onDateAction = remembered as (Any?) -> Unit
                        composerImpl.endReplaceGroup()
                        RosterListScreen.rosterList(
                            sessionStore, listState, list, date, selectedDate, loading, initialLoad, null,
                            pageCallback, onDateAction, composerImpl, 299072, 257
                        )
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(1450582187)
                    val date = viewModel.firstPageStartDate()
                    val selectedDate = viewModel.firstPageSelectedDate.value as LocalDate
                    val pageState = firstPageOrPatternState
                    val data = (pageState.value as UIState<*>).data as List<*>?
                    val list = data ?: emptyList<Any?>()
                    val loading = (pageState.value as UIState<*>).isLoading
                    val initialLoad = (pageState.value as UIState<*>).isInitialLoad
                    val sessionStore = sessionOrFilterType as SessionStore
                    val listState = firstListOrRosterViewModel as LazyListState
                    val firstCallback = firstCallback
                    val selectionState = selectionOrUiState
                    val itemAction = MultiLambda(viewModel, firstCallback, pageState, selectionState, 4, false)
                    val pageCallback = RosterPageCallback(viewModel, navigator, 0)
                    composerImpl.startReplaceGroup(1432347528)
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = DateFieldCallback(secondCallback, pickerState, 4)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDateAction = remembered as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    RosterListScreen.rosterList(
                        sessionStore, listState, list, date, selectedDate, loading, initialLoad, itemAction,
                        pageCallback, onDateAction, composerImpl, 299072, 1
                    )
                    composerImpl.endReplaceGroup()
                }
            }
            else -> {
                val filterType = sessionOrFilterType as String
                val isLoading = p1 as Boolean
                val calendars = p2 as List<*>?
                val composer = p3 as androidx.compose.runtime.Composer
                (p4 as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.Composer
                composerImpl.startReplaceGroup(-331513063)
                val shiftsByPattern = if (!isLoading && calendars != null && calendars.isNotEmpty()) {
                    val shiftPatterns = (calendars.first() as QuaraRixCalendar).shiftPatterns
                    val viewModel = firstListOrRosterViewModel as QuaraRixViewModel
                    shiftPatterns
                        .filter { shift: Shift ->
                            // The filter type decides whether the selected value is matched against the site or the role
                            if (filterType == Strings.string(composerImpl, 2131952404)) {
                                shift.siteName == viewModel.selectedFilter.value
                            } else {
                                shift.role == viewModel.selectedFilter.value
                            }
                        }
                        .filter { shift: Shift ->
                            TextUtils.matchesFilter(shift.shiftPatternName, firstPageOrPatternState.value as String)
                        }
                        .sortedWith(SortComparator(1))
                        .map { shift: Shift ->
                            shift.confirmedShifts = shift.confirmedShifts.sortedWith(SortComparator(2)).toMutableList()
                            shift
                        }
                        .groupBy { shift: Shift -> shift.shiftPatternId }
                } else {
                    emptyMap()
                }
                composerImpl.endReplaceGroup()
                val refreshing = (selectionOrUiState.value as UIState<*>).isRefreshing
                val refreshState = viewModelOrRefreshState as RefreshState
                val rosterViewModel = firstListOrRosterViewModel as QuaraRixViewModel
                val context = secondListOrContext as Context
                @Suppress("UNCHECKED_CAST")
                val firstAction = thirdListOrCallback as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val secondAction = navigatorOrCallback as () -> Unit
                RefreshLayout.refreshLayout(
                    null, refreshing, refreshState,
                    R0.ComposableLambdaCalls.rememberComposableLambda(
                        -2101870054,
                        RosterCalendarContent(
                            isLoading, shiftsByPattern, rosterViewModel, firstCallback, pickerState,
                            firstPageOrPatternState, filterType, context, secondCallback, secondPageState,
                            firstAction, secondAction, thirdPageState
                        ),
                        composerImpl
                    ),
                    composerImpl, 3072, 1
                )
            }
        }
        return Unit
    }
}
