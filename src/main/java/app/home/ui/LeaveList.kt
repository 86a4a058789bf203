/*
 * Lays out one page of leaves under a pull-to-refresh: a row with the period's two dates, then a
 * spinner, a no-data line or one row per leave. Which spinner shows depends on isInitialLoad: the
 * first load puts one inside the list, while later loads use the pull indicator, so the two never
 * show together. One SessionStore, looked up from Koin once, goes to every leave row.
 */
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.leave.LeaveDetailsContent
import app.navigation.routes.RouteNavigator
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Leave
import java.time.LocalDate
import org.koin.core.context.GlobalContext

/**
 * One status page of the manager's leave pager (app.datepicker.ui.LeavePagerContent): the period's
 * dates, whose start and end hand "startDate" and "endDate" to [onDateAction], then the leaves,
 * each in the leave row (LeaveDetailsContent), a tap handing it to [onLeaveClick]. A page that
 * gets [onRefresh] reloads on a pull. [navigator] is the pager's route to a status's requests.
 */
@Composable
fun LeaveList(
    navigator: RouteNavigator,
    listState: LazyListState,
    leaves: List<Leave>,
    from: LocalDate,
    to: LocalDate,
    isLoading: Boolean,
    isInitialLoad: Boolean,
    onRefresh: (() -> Unit)?,
    onLeaveClick: (Leave) -> Unit,
    onDateAction: (String) -> Unit,
) {
    // remember keeps the Koin lookup to the first composition instead of repeating it on each
    // recomposition.
    val sessionStore = remember { GlobalContext.get().get<SessionStore>() }
    // The pull indicator shows only for a reload (isLoading and not isInitialLoad); a pull with a
    // null onRefresh still runs this lambda, which then does nothing.
    HomeScreenKt.PullRefreshContainer(Modifier.fillMaxSize(), isLoading && !isInitialLoad, { onRefresh?.invoke() }) {
        // PaddingValues(16.dp) insets the list's items on all four sides while the background
        // still fills the page.
        LazyColumn(Modifier.fillMaxSize().background(AppColors.screenBackground), listState, PaddingValues(16.dp)) {
            item {
                androidx.compose.foundation.layout.Row {
                    // Each date is tappable on its own, so the caller can tell which end of the
                    // period to change.
                    Text(DateTimeUtils.formatDate("dd/MM/yyyy", from), Modifier.clickable { onDateAction("startDate") }.padding(4.dp), color = AppColors.textSecondary)
                    Text("–", Modifier.padding(4.dp), color = AppColors.textSecondary)
                    Text(DateTimeUtils.formatDate("dd/MM/yyyy", to), Modifier.clickable { onDateAction("endDate") }.padding(4.dp), color = AppColors.textSecondary)
                }
            }
            when {
                // This case comes first, so an empty list during the first load shows the spinner
                // rather than no data.
                isLoading && isInitialLoad -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
                // During a reload an empty list already shows no data under the pull indicator.
                leaves.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
                else -> items(leaves) { leave ->
                    LeaveDetailsContent(Modifier.fillMaxWidth().clickable { onLeaveClick(leave) }.padding(vertical = 6.dp),
                        leave, sessionStore, true, false, AppColors.primary, onLeaveClick, "")
                }
            }
        }
    }
}
