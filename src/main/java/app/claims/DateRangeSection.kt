/*
 * Composable body for a claims or leave tab that shows either a shimmer placeholder or the real
 * content, depending on the boolean it is invoked with. The content stacks a date range header, a
 * text field bound to a shared text state, a divider, and then an empty message or a lazy list
 * built by ListItemsBuilder. Date taps, text edits, item clicks and retries go to callbacks and
 * state passed in by the caller.
 */
package app.claims

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import v5.EmptyStateMessage
import app.leave.LeaveIcons
import app.shimmer.shimmerItems
import app.util3.RenderTextField
import app.ui.calendar.WalletUiHelpers
import androidx.compose.foundation.lazy.LazyColumn as AppLazyColumn
import app.ui5.StaffUi
import app.ui.dialog.DateTimeUtils
import androidx.compose.ui.res.stringResource as getStringResource
import java.time.LocalDate

internal class DateRangeSection(
    private val kind: Int,
    private val weight: Float,
    private val startDate: LocalDate,
    private val endDate: LocalDate?,
    private val onDateSelected: (Boolean) -> Unit,
    private val isSubmitting: Boolean,
    private val items: ArrayList<Any>,
    private val listState: LazyListState,
    private val selectedTextState: MutableState<String>,
    private val scope: SessionStore,
    private val onItemClick: (Any?) -> Unit,
    private val onRetry: (Any?) -> Unit,
) : @Composable (Boolean) -> Unit {

    @Composable
    override fun invoke(booleanValue: Boolean) {
        // True means loading, so only shimmer rows are drawn, with weight passed to shimmerItems.
        if (booleanValue) {
            AppLazyColumn(content = { shimmerItems(weight) })
        }
        // The two conditions are opposites, so exactly one of the two blocks renders.
        if (!booleanValue) {
            Column(modifier = Modifier.fillMaxSize()) {
                val start = DateTimeUtils.formatLocalDate(startDate, "dd MMM yyyy", true)
                // A range with no end date shows an empty end label instead of a formatted date.
                val end = if (endDate != null) DateTimeUtils.formatLocalDate(endDate, "dd MMM yyyy", true) else ""
                // The lambda's boolean, which tells whether the start side was tapped, goes
                // straight to onDateSelected.
                WalletUiHelpers.DateRangeSection(
                    stateStartDatePicker = false,
                    startDate = start,
                    endDate = end,
                    toggleDatePicker = { isStart -> onDateSelected(isStart) },
                )
                // Kind 0 picks the claim label and icon; any other kind picks the leave ones.
                val label = getStringResource(if (kind == 0) 2131952967 else 2131952981)
                val value = selectedTextState.value
                RenderTextField(
                    modifier = Modifier
                        .padding(start = 15.dp, end = 15.dp, bottom = 8.dp)
                        .height(30.dp)
                        .fillMaxWidth(),
                    label = label,
                    value = value,
                    leadingIcon = if (kind == 0) ClaimsIcons.fieldIcon else LeaveIcons.fieldIcon,
                    onValueChange = { selectedTextState.value = it },
                )
                StaffUi.Divider()
                // The empty message waits until submitting ends, so an empty list shows nothing
                // below the divider while a submission is running.
                if (!isSubmitting && items.isEmpty()) {
                    EmptyStateMessage(modifier = Modifier.fillMaxSize())
                }
                if (items.isNotEmpty()) {
                    // booleanValue is always false in this branch, and kind is reduced to 0 or 1
                    // before it reaches the builder.
                    AppLazyColumn(
                        state = listState,
                        content = ListItemsBuilder(
                            items,
                            scope,
                            booleanValue,
                            onItemClick,
                            onRetry,
                            if (kind == 0) 0 else 1,
                        ),
                    )
                }
            }
        }
    }
}
