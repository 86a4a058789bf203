/*
 * Draws the on/off radio groups for the second and third breaks of a timesheet being edited. Each
 * group marks the first item as selected when the view model's flag is true and the last item
 * otherwise. A tap goes to the matching selection handler in this package, which compares the
 * tapped id with the first item's id. Both groups therefore expect a non-empty list with the "on"
 * choice first.
 */
package app.schedule.ui

import com.lordazo.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.staff.ui.StaffTimesheetEditViewModel as TimesheetViewModel
import app.ui.components.RenderRadioButtonGroup
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTextStyles
import app.util2.CommonHelpers
import com.lordazo.features.core.domain.model.RadioButtonItem

/** Radio group for turning the third break on or off. */
@Composable
internal fun ThirdBreakToggle(state: TimesheetViewModel, items: List<RadioButtonItem>) {
    // The use_break text is formatted with "3". A tap calls onHasThirdBreakChanged with true only
    // when the tapped id equals items.first().id. An empty items list makes first() and last()
    // throw NoSuchElementException.
    RenderRadioButtonGroup(
        title = CommonHelpers.getStringResource(R.string.use_break).format("3"),
        textStyle = AppTextStyles.titleStyle(currentComposer),
        selectedItem = if (state.hasThirdBreak) items.first() else items.last(),
        modifier = Modifier
            .padding(top = 10.dp)
            .clip(RoundedCornerShape(5))
            .background(AppColors.cardBackground)
            .padding(horizontal = 15.dp, vertical = 6.dp)
            .fillMaxWidth(),
        isRequired = false,
        items = items,
        onItemSelected = thirdBreakSelectionHandler(state, items)
    )
}

/** Radio group for turning the second break on or off. */
@Composable
internal fun SecondBreakToggle(state: TimesheetViewModel, items: List<RadioButtonItem>) {
    // Unlike the third-break group, choosing any item other than the first here also calls
    // onHasThirdBreakChanged(false), so turning the second break off turns the third off too. The
    // title passes "2" to use_break.
    RenderRadioButtonGroup(
        title = CommonHelpers.getStringResource(R.string.use_break).format("2"),
        textStyle = AppTextStyles.titleStyle(currentComposer),
        selectedItem = if (state.hasSecondBreak) items.first() else items.last(),
        modifier = Modifier
            .padding(top = 10.dp)
            .clip(RoundedCornerShape(5))
            .background(AppColors.cardBackground)
            .padding(horizontal = 15.dp, vertical = 6.dp)
            .fillMaxWidth(),
        isRequired = false,
        items = items,
        onItemSelected = secondBreakSelectionHandler(state, items)
    )
}
