/*
 * Lays out the manager's list screen from top to bottom: the date range header, a row with the
 * request dropdown and the associate search field, a divider, and the list, which crossfades with
 * isContentVisible. Apart from one remembered callback, the function keeps no state of its own.
 * The dates, search text, selected option and paging flags all come from the caller, and each
 * change goes back out through a callback. The screen changes only when the caller passes the new
 * values back in.
 */
package app.timesheet.ui

import com.lordazo.R

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.timesheet.ui5.FilterBarContent
import app.ui.calendar.DateRangeSelector
import app.ui.dialog.DateTimeUtils
import app.ui.dropdown.OptionDropdown
import app.ui.textfield.SearchTextField
import com.lordazo.features.core.domain.model.DateRangeHeaderField
import java.time.LocalDate

// The manager's list of timesheets by associate, moved out whole from TimesheetUi.kt, whose other
// pieces (the clock-in dialog and the Realm helpers) wait for what they name.

@Composable
fun showPelviVanList(
    sharedPrefs: SessionStore,
    list: List<Any>,
    isContentVisible: Boolean,
    isLoading: Boolean,
    isLoadingMore: Boolean,
    hasNextPage: Boolean,
    selectedStartDate: LocalDate,
    selectedEndDate: LocalDate?,
    lazyListState: LazyListState,
    searchAssociateValue: String,
    selectedIndex: Int,
    onSearchValueChange: (Any) -> Unit,
    onOptionSelected: (Any) -> Unit,
    onLoadNextData: () -> Unit,
    toggleDatePicker: (Any) -> Unit,
    navigateToRequestByAssociate: (Any) -> Unit,
) {
    // The order sets the index meaning: selectedIndex 0 selects the manager_pendingrequest string
    // and 1 the yourrequests string.
    val collapseExpandOptions: List<String> = listOf(
        stringResource(R.string.manager_pendingrequest),
        stringResource(R.string.yourrequests),
    )

    Column(modifier = Modifier.fillMaxSize()) {
        // Start and end are formatted with the same "dd MMM yyyy" pattern, so the two dates in the
        // header read alike.
        val formattedStartDate =
            DateTimeUtils.formatDate(selectedStartDate, "dd MMM yyyy", true)

        // With a null end date the range is open, and the selector gets an empty end text instead
        // of a formatted date.
        var formattedEndDate: String = ""
        if (selectedEndDate != null) {
            formattedEndDate =
                DateTimeUtils.formatDate(selectedEndDate, "dd MMM yyyy", true)
        }

        // Rebuilt only when toggleDatePicker changes, so DateRangeSelector keeps a stable
        // callback. The picker is opened for the range's start (true) or end (false) field.
        val onToggleDatePicker: (Boolean) -> Unit = remember(toggleDatePicker) {
            { toggleDatePicker(if (it) DateRangeHeaderField.START_DATE else DateRangeHeaderField.END_DATE) }
        }
        // isDatePickerVisible is always passed as false here, so opening the picker goes only
        // through onToggleDatePicker to the caller.
        DateRangeSelector(
            isDatePickerVisible = false,
            text = formattedStartDate,
            formattedEndDate = formattedEndDate,
            onToggleDatePicker = onToggleDatePicker,
        )
        Row(modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 8.dp)) {
            // The dropdown and the search field both have weight 1, so they split the row width
            // left after the 10 dp spacer evenly.
            OptionDropdown(
                modifier = Modifier.weight(1f),
                menuModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(Modifier, 0.45f),
                options = collapseExpandOptions,
                selectedIndex = selectedIndex,
                onOptionSelected = onOptionSelected,
            )
            Spacer(modifier = Modifier.width(10.dp))
            val noRequestsText = stringResource(R.string.addreason_no_requests)
            // Each keystroke goes straight to onSearchValueChange, so the field shows whatever
            // searchAssociateValue the caller passes back in.
            SearchTextField(
                modifier = androidx.compose.foundation.layout.SizeInDp.height(Modifier, 30f).weight(1f),
                placeholder = noRequestsText,
                value = searchAssociateValue,
                leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                onValueChange = onSearchValueChange,
            )
        }
        androidx.compose.material3.HorizontalDivider()
        // Fades over 300 ms whenever isContentVisible flips.
        // The list's content is the compiled FilterBarContent, which takes the crossfade's state.
        Crossfade(targetState = isContentVisible, animationSpec = tween(300)) { visible ->
            FilterBarContent(
                isLoading,
                list,
                lazyListState,
                sharedPrefs,
                navigateToRequestByAssociate,
                hasNextPage,
                onLoadNextData,
                isLoadingMore,
            ).invoke(visible, currentComposer, 0)
        }
    }
}

