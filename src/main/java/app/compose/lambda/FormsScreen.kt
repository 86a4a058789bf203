/*
 * Shows form lists in a four-tab pager, with a tab strip built from string resources above a
 * HorizontalPager whose pages each call showFormList. With useFilter, every page is derived from
 * formItems by comparing each status to a RequestStatus value while ignoring case. Without it, the
 * four lists are passed in already split. Each page and mode has its own LazyListState, so each
 * tab keeps its own scroll position.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.types.RequestStatus
import app.navigation.routes.NavActionHandler
import app.ui.tabs.AttachmentList
import com.lordazo.R
import com.lordazo.features.form.domain.model.Form

@Composable
fun showScreen(
    title: String,
    useFilter: Boolean,
    expandable: Boolean,
    selectable: Boolean,
    formItems: List<Form.FormList> = emptyList(),
    firstItems: List<Form.FormList> = emptyList(),
    secondItems: List<Form.FormList> = emptyList(),
    thirdItems: List<Form.FormList> = emptyList(),
    fourthItems: List<Form.FormList> = emptyList(),
    allState: LazyListState = rememberLazyListState(),
    pendingState: LazyListState = rememberLazyListState(),
    approvedState: LazyListState = rememberLazyListState(),
    rejectedState: LazyListState = rememberLazyListState(),
    firstState: LazyListState = rememberLazyListState(),
    secondState: LazyListState = rememberLazyListState(),
    thirdState: LazyListState = rememberLazyListState(),
    fourthState: LazyListState = rememberLazyListState(),
    callbacks: NavActionHandler
) {
    // This value survives configuration changes and is read only as the pager's initial page.
    var selectedTab by
    rememberSaveable { androidx.compose.runtime.mutableIntStateOf(0) }

    val tabTitles = listOf(
        stringResource(R.string.general_all),
        stringResource(R.string.general_pending),
        stringResource(R.string.general_approved),
        stringResource(R.string.general_rejected)
    )

    // The page count comes from tabTitles, which here is 4.
    val pagerState = rememberPagerState(initialPage = selectedTab) { tabTitles.size }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // onSelect records the tapped index, so a recreated pager starts on that tab.
        AttachmentList(
            entries = tabTitles,
            pagerState = pagerState,
            transmitOnly = false,
            danger = false,
            onSelect = { index -> selectedTab = index }
        )

        // Content
        HorizontalPager(
            state = pagerState
        ) {
            // In filter mode every tab reads formItems, and the filters are recomputed whenever a
            // page composes.
            if (useFilter) {
                // expanded receives useFilter, so it is always true in this branch.
                showFormList(
                    data = when (it) {
                        0 -> formItems
                        // The comparison ignores case, so a status whose only difference from the
                        // PENDING value is letter case still counts as pending.
                        1 -> formItems.filter {
                            it.status.equals(
                                RequestStatus.PENDING.value,
                                true
                            )
                        }

                        2 -> formItems.filter {
                            it.status.equals(
                                RequestStatus.APPROVED.value,
                                true
                            )
                        }

                        else -> formItems.filter {
                            it.status.equals(
                                RequestStatus.REJECTED.value,
                                true
                            )
                        }
                    },
                    title = title,
                    enabled = expandable,
                    expanded = useFilter, selectable = selectable,
                    lazyListState = when (it) {
                        // Page 0 shows the unfiltered list, so it uses allState rather than one of
                        // the four per-list states.
                        0 -> allState
                        1 -> pendingState
                        2 -> approvedState
                        else -> rejectedState
                    },
                    navController = callbacks
                )
            } else {
                // Here expanded is always false, and page n takes the nth list and state; for
                // example, page 2 shows thirdItems with thirdState.
                showFormList(
                    data = when (it) {
                        0 -> firstItems
                        1 -> secondItems
                        2 -> thirdItems
                        else -> fourthItems
                    },
                    title = title,
                    enabled = expandable,
                    expanded = useFilter, selectable = selectable,
                    lazyListState = when (it) {
                        0 -> firstState
                        1 -> secondState
                        2 -> thirdState
                        else -> fourthState
                    },
                    navController = callbacks
                )
            }
        }
    }
}
