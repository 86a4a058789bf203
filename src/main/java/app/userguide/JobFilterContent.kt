/*
 * Draws either a chip row or a tabbed search list, each with its own loading placeholder, chosen
 * by a kind integer fixed by which public constructor was called. Both constructors feed one
 * private constructor whose fields are typed loosely, so invoke casts them back for each kind.
 * Kind 0 shows 22 loading row items while visible, and otherwise a chip row. Kind 1 shows 5
 * loading column items while visible, and otherwise tabs, a search field and either an empty state
 * or the item list. The field names describe kind 0's arguments, and kind 1 puts different state
 * into the same slots.
 */
package app.userguide

import app.teltalor.assignment.ActionHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.SizeInDp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chips.FilterChipItems
import com.lordazo.features.core.domain.model.UIState
import components.SearchTextField
import manager.dashboard.ItemLoadHandler
import manager.dashboard.ItemMessageHandler
import emptystate.EmptyStateContent
import filters.FilterOptions
import app.ui.callbacks.IntStateSetter
import app.navigation.routes.NavActionHandler
import helpers.spacedStringResource
import icons.SearchFieldIcons
import app.ui.list.LazyColumnContent
import app.listitems.LazyRowContent
import loading.LoadingRowItems
import app.attachment.SessionStore
import shimmer.LoadingColumnItems
import app.assignment.ui.StateSetterAction
import tabs.TabSelector

/**
 * Kind 0 or 1 decides which branch of invoke runs. Every Any? field must hold the type that branch
 * casts it to, or invoke throws ClassCastException.
 */
class JobFilterContent private constructor(
    val kind: Int,
    val padding: Float,
    val chipItems: List<*>,
    val filterQuery: Any?,
    val showClearAll: Any?,
    val onSmartFilterClear: Any?,
    val onToggleSmartFilters: Any?,
    val savedSearchState: Any?,
    val onCurrentLoactionClick: Any?,
) {
    /**
     * Sets kind 1. Here filterQuery carries the tab list, showClearAll the selected tab index,
     * onSmartFilterClear the search text, onToggleSmartFilters the UI state, savedSearchState the
     * session store and onCurrentLoactionClick the location state.
     */
    constructor(
        padding: Float,
        chipItems: List<*>,
        filterQuery: List<*>,
        showClearAll: MutableIntState,
        onSmartFilterClear: MutableState<String>,
        onToggleSmartFilters: MutableState<UIState>,
        savedSearchState: SessionStore,
        onCurrentLoactionClick: MutableState<*>,
    ) : this(
        1,
        padding,
        chipItems,
        filterQuery,
        showClearAll,
        onSmartFilterClear,
        onToggleSmartFilters,
        savedSearchState,
        onCurrentLoactionClick,
    )

    /**
     * Sets kind 0. The first argument is a Modifier stored in filterQuery, and the remaining
     * handlers go to FilterChipItems unchanged.
     */
    constructor(
        filterQuery: Modifier,
        chipItems: List<*>,
        padding: Float,
        showClearAll: FilterOptions,
        onSmartFilterClear: NavActionHandler,
        onToggleSmartFilters: (Any?) -> Unit,
        savedSearchState: ItemMessageHandler,
        onCurrentLoactionClick: ItemLoadHandler,
    ) : this(
        0,
        padding,
        chipItems,
        filterQuery,
        showClearAll,
        onSmartFilterClear,
        onToggleSmartFilters,
        savedSearchState,
        onCurrentLoactionClick,
    )

    @Composable
    operator fun invoke(isVisible: Boolean) {
        when (kind) {
            0 -> {
                val modifier = filterQuery as Modifier
                if (isVisible) {
                    // The loading items are remembered per modifier, so they are rebuilt only when
                    // a different modifier arrives.
                    LazyRowContent(content = remember(modifier) { LoadingRowItems(22, modifier) })
                }
                if (!isVisible) {
                    // With no chips, nothing is drawn once loading ends.
                    if (chipItems.isNotEmpty()) {
                        // The chip row adds 5 dp of top padding to the given modifier and then
                        // fills the available size.
                        LazyRowContent(
                            modifier = (filterQuery as Modifier).padding(top = 5.dp).then(SizeInDp.fillMaxSize),
                            content = FilterChipItems(
                                chipItems,
                                padding,
                                showClearAll as FilterOptions,
                                onSmartFilterClear as NavActionHandler,
                                onToggleSmartFilters as (Any?) -> Unit,
                                savedSearchState as ItemMessageHandler,
                                onCurrentLoactionClick as ItemLoadHandler,
                                2,
                            ),
                        )
                    }
                }
            }
            else -> {
                if (isVisible) {
                    // The loading state is remembered per padding value and shows five placeholder
                    // rows, centred horizontally.
                    LazyColumnContent(
                        modifier = SizeInDp.fillMaxSize,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = remember(padding) { LoadingColumnItems(5, padding) },
                    )
                }
                if (!isVisible) {
                    // These casts follow the kind 1 constructor's parameter order.
                    val tabs = filterQuery as List<*>
                    val selectedTab = showClearAll as MutableIntState
                    val searchQuery = onSmartFilterClear as MutableState<String>
                    val uiState = onToggleSmartFilters as MutableState<UIState>
                    val sessionStore = savedSearchState as SessionStore
                    val locationState = onCurrentLoactionClick as MutableState<*>
                    Column(modifier = SizeInDp.fillMaxSize) {
                        Row(modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 9.dp)) {
                            // The tab indicator is 45% wide. Selection changes reach selectedTab
                            // through a setter remembered per state object.
                            TabSelector(
                                modifier = Modifier.weight(1f),
                                indicatorModifier = SizeInDp.fillMaxWidth(Modifier, 0.45f),
                                tabs = tabs,
                                selectedIndex = selectedTab.intValue,
                                onTabSelected = remember(selectedTab) { IntStateSetter(selectedTab, 20) },
                            )
                            val hint = spacedStringResource(Modifier, 10.dp, 2131952980)
                            // The search field is 30 dp tall and splits the row equally with the
                            // tabs through weight 1. Each edit writes into searchQuery.
                            SearchTextField(
                                modifier = SizeInDp.height(Modifier, 30.dp).weight(1f),
                                hint = hint,
                                value = searchQuery.value,
                                leadingIcon = SearchFieldIcons.leadingIcon,
                                onValueChange = remember(searchQuery) { StateSetterAction(searchQuery, 18) },
                            )
                        }
                        // No empty message appears during the initial load, so an empty list at
                        // that point shows only the tab row.
                        if (!uiState.value.isInitialLoad && chipItems.isEmpty()) {
                            EmptyStateContent(SizeInDp.fillMaxSize)
                        }
                        if (chipItems.isNotEmpty()) {
                            // The list state is remembered, so the scroll position survives
                            // recomposition while the items stay non-empty.
                            LazyColumnContent(
                                state = rememberLazyListState(),
                                content = ActionHandler(
                                    chipItems,
                                    sessionStore,
                                    locationState,
                                    10,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
