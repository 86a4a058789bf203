/*
 * Builds a job search screen as one Compose column with a fixed search bar on top and a scrolling
 * area below. That area lists recent searches, then either category sections or one section per
 * groupedSearches entry. The only local state is the search text and the popup flag, both held
 * with remember. All user actions leave through the lambdas, the navigation callback or the filter
 * callbacks. showCategories chooses which lower block is drawn, and isGrouped chooses how that
 * block is split and labelled.
 */
package app.ui.jobsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import candidate.home.FilterCallbacks
import com.lordazo.features.candidatecore.domain.model.JobCategory
import app.ui.calendar.WalletUiHelpers
import app.roster.ui5.AppUtils
import app.navigation2.ShiftNavigationCallback
import searchbar.SearchBar
import app.jobs.ui.JobSection
import app.jobs.ui.ListMode
import app.util2.CommonHelpers.Companion.getStringResource
import app.ui.theme.AppColors
import app.ui.theme.Typography

object JobSearchScreens {
    @Composable
    fun RecentSearchesSection(
        isPreview: Boolean,
        isGrouped: Boolean,
        recentSearchesData: List<String>,
        selectedJobCategories: List<JobCategory.JobSubCategory>,
        groupedSearches: Map<String, List<Any?>>,
        showCategories: Boolean,
        onDeleteRecentSearch: (String) -> Unit,
        onDeleteRecentSearchAll: (String) -> Unit,
        selectSearch: (Any?) -> Unit,
        onNavigate: ShiftNavigationCallback,
        jobCategoryActions: FilterCallbacks
    ) {
        // Read here so the view-all callbacks below can pass it to onDeleteAll.
        val context = LocalContext.current
        // Bound to the search bar's showPopup and changed only through onShowPopupChange, so the
        // bar decides when its popup opens or closes.
        var showMorePreview by remember { mutableStateOf(false) }
        // Holds the search bar's current text. It starts empty, each onChange replaces it, and the
        // IME search action sends it to onDeleteRecentSearchAll.
        var showClearAllPopup by remember { mutableStateOf("") }

        // The second child takes the remaining height through weight, so only that part scrolls
        // while the search bar stays in place.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.Background)
        ) {
            // Search bar
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.Surface)
            ) {
                // The bar is controlled: value is read from state and onChange writes it back, so
                // without that assignment typed characters would not appear.
                SearchBar(
                    modifier = Modifier
                        .padding(horizontal = 15.dp, vertical = 9.dp)
                        .height(30.dp)
                        .fillMaxWidth(),
                    placeholder = getStringResource(com.lordazo.R.string.jobsearch_placeholder_search),
                    value = showClearAllPopup,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        autoCorrectEnabled = false,
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(onSearch = { onDeleteRecentSearchAll(showClearAllPopup) }),
                    leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                    morePopupAnchor = isPreview,
                    showPopup = showMorePreview,
                    onShowPopupChange = { showMorePreview = it },
                    onChange = { showClearAllPopup = it }
                )
                HorizontalDivider(modifier = Modifier.fillMaxWidth())
                // The 10 dp gap below the divider is still on the Surface background.
                Spacer(modifier = Modifier.size(10.dp))
            }
            // verticalScroll uses a remembered state, so the scroll offset survives recomposition.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // Recent searches
                if (recentSearchesData.isNotEmpty()) {
                    // Drawn only when there is at least one recent search, so an empty list shows
                    // no header.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppColors.Surface)
                    ) {
                        Text(
                            text = getStringResource(com.lordazo.R.string.jobsearch_recent_searches),
                            style = Typography.titleLarge(currentComposer),
                            modifier = Modifier.padding(horizontal = 20.dp)
                        )
                        // One row and one divider per entry, in list order. Duplicate strings give
                        // duplicate rows, and each row's click passes its own string to
                        // onDeleteRecentSearch.
                        for (search in recentSearchesData) {
                            AppUtils.SubtitleItem(
                                null,
                                title = search,
                                onClick = { onDeleteRecentSearch(search) }
                            )
                            HorizontalDivider()
                        }
                    }
                }

                // Categories
                if (showCategories) {
                    // With isGrouped, one expanded section is drawn per selected subcategory and
                    // labelled with its subCategory. An empty selection draws nothing here. For
                    // example, three selected subcategories give three sections, each after a 15
                    // dp spacer.
                    if (isGrouped) {
                        for (sub in selectedJobCategories) {
                            Spacer(modifier = Modifier.size(15.dp))
                            // Items come from WalletUiHelpers.singleItemList with an empty string,
                            // and the click, render and view-all callbacks do nothing, so these
                            // sections serve only as labels.
                            JobSection.Section(
                                items = WalletUiHelpers.singleItemList(""),
                                isExpanded = true,
                                sectionType = ListMode.JOBS,
                                label = sub.subCategory,
                                subtitle = "",
                                onItemClick = { },
                                itemRenderer = { _, _ -> },
                                onViewAllTap = { }
                            )
                        }
                    }
                    else {
                        // Without grouping, one section titled with the categories string replaces
                        // the per-subcategory ones.
                        Spacer(modifier = Modifier.size(15.dp))
                        JobSection.Section(
                            items = WalletUiHelpers.singleItemList(""),
                            isExpanded = true,
                            sectionType = ListMode.JOBS,
                            label = getStringResource(com.lordazo.R.string.jobsearch_categories),
                            subtitle = "",
                            onItemClick = { },
                            itemRenderer = { _, _ -> },
                            onViewAllTap = { }
                        )
                    }
                }

                // Grouped searches
                if (!showCategories) {
                    // Drawn only when categories are hidden, so the two blocks never show
                    // together. Sections follow the map's iteration order, each starts collapsed
                    // and sends item clicks straight to selectSearch. An empty map draws nothing.
                    for (summary in groupedSearches.entries) {
                        Spacer(modifier = Modifier.size(15.dp))
                        // The section is titled by the key only when grouped; otherwise every
                        // section shares the categories title. The item renderer forwards the entry, item
                        // id and flag to onShiftCardSelect, and the view-all hands the entry and context
                        // to onDeleteAll.
                        JobSection.Section(
                            items = summary.value,
                            isExpanded = false,
                            sectionType = ListMode.JOBS,
                            label = if (isGrouped) summary.key else getStringResource(com.lordazo.R.string.jobsearch_categories),
                            subtitle = getStringResource(com.lordazo.R.string.jobsearch_categories),
                            onItemClick = selectSearch,
                            itemRenderer = { itemId, main ->
                                onNavigate.onShiftCardSelect(summary, itemId, main)
                            },
                            onViewAllTap = {
                                jobCategoryActions.onDeleteAll(isGrouped, selectedJobCategories, summary, context)
                            }
                        )
                    }
                }
            }
        }
    }
}
