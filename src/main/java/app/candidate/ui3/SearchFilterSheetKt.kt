/*
 * Draws the filter sheet as a header, a scrolling list of option sections and a full-width button.
 * The caller value decides which sections appear, and ALL shows every one, including sort. Each
 * tap changes the isChecked flags of the passed searchFilter's items in place and hands that same
 * object to updateSearchFilter, while the button passes it to callback. FilterSection renders one
 * list of items, either as chips for single choice or as checkbox rows for multiple choice.
 */
package app.candidate.ui3

import com.lordazo.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui5.StaffUi
import app.timesheet.ui2.SelectableCheckbox
import components.PrimaryButton
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import java.util.Locale

@Composable
fun FilterSheet(
    modifier: Modifier,
    caller: FilterState,
    searchFilter: CandidateSearchFilter,
    hasFilters: Boolean,
    updateSearchFilter: (CandidateSearchFilter) -> Unit,
    callback: (CandidateSearchFilter) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Spacer(Modifier.size(5.dp))
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            FilterSheetHeader(caller, hasFilters, updateSearchFilter, searchFilter)
        }
        Spacer(Modifier.size(5.dp))
        StaffUi.Divider()

        // Only this middle column scrolls, so the header and the button sit outside it however
        // many options there are.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .thenIf(caller == FilterState.ALL) { fillMaxHeight() }
                .verticalScroll(rememberScrollState())
        ) {
            // Sort options appear only in the full sheet, never when it is opened for one
            // category.
            if (caller == FilterState.ALL) {
                Spacer(Modifier.size(10.dp))
                // Single choice: every item is compared with the tapped one, so only items equal
                // to it end up checked. Tapping the second of three gives false, true, false, and
                // tapping a checked item keeps it checked.
                FilterSection(stringResource(R.string.sort_by), searchFilter.sort, FilterType.SINGLE) { item ->
                    searchFilter.sort.forEach { it.isChecked = it == item }
                    updateSearchFilter(searchFilter)
                }
            }

            // A sheet opened for one category shows that section without a title
            if (caller == FilterState.JOB_TYPE || caller == FilterState.ALL) {
                Spacer(Modifier.size(10.dp))
                // Multiple choice: only the tapped item flips and the others keep their state, so
                // with a checked and b tapped, both end up checked.
                FilterSection(if (caller == FilterState.JOB_TYPE) null else stringResource(R.string.job_type), searchFilter.jobType, FilterType.MULTIPLE) { item ->
                    item.isChecked = !item.isChecked
                    updateSearchFilter(searchFilter)
                }
            }

            if (caller == FilterState.EXPERIENCE || caller == FilterState.ALL) {
                Spacer(Modifier.size(10.dp))
                FilterSection(if (caller == FilterState.EXPERIENCE) null else stringResource(R.string.experience), searchFilter.experience, FilterType.MULTIPLE) { item ->
                    item.isChecked = !item.isChecked
                    updateSearchFilter(searchFilter)
                }
            }

            if (caller == FilterState.LOCATION || caller == FilterState.ALL) {
                Spacer(Modifier.size(10.dp))
                // Only the location title is capitalized, using the current Compose locale.
                FilterSection(if (caller == FilterState.LOCATION) null else stringResource(R.string.location).capitalize(ComposeLocale.current), searchFilter.location, FilterType.MULTIPLE) { item ->
                    item.isChecked = !item.isChecked
                    updateSearchFilter(searchFilter)
                }
            }

            if (caller == FilterState.DATE_POSTED || caller == FilterState.ALL) {
                Spacer(Modifier.size(10.dp))
                // Date posted is single choice like sort, so picking one option clears the others.
                FilterSection(if (caller == FilterState.DATE_POSTED) null else stringResource(R.string.date_posted), searchFilter.datePosted, FilterType.SINGLE) { item ->
                    searchFilter.datePosted.forEach { it.isChecked = it == item }
                    updateSearchFilter(searchFilter)
                }
            }

            Spacer(Modifier.size(10.dp))
        }
        StaffUi.Divider()
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The label is uppercased with Locale.ROOT, so the result does not depend on the
            // device language. The button sends the draft searchFilter as it stands, including all
            // in-place edits.
            PrimaryButton(
                text = stringResource(R.string.show_job).uppercase(Locale.ROOT),
                onClick = { callback(searchFilter) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * A null title skips both the title text and its spacer, so the section starts straight with its
 * items. An empty list draws only the title.
 */
@Composable
fun FilterSection(
    title: String?,
    filterItems: List<CandidateSearchFilter.FilterItem>,
    filterType: FilterType,
    onFilter: (CandidateSearchFilter.FilterItem) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        title?.let {
            Spacer(Modifier.size(5.dp))
            Text(text = it, style = Typography.sectionTitle(currentComposer))
        }
        // SINGLE items become chips with 10 dp gaps. Any other type becomes a checkbox row with 5
        // dp gaps.
        filterItems.forEach { item ->
            if (filterType == FilterType.SINGLE) {
                Spacer(Modifier.size(10.dp))
                ChipItem(
                    Modifier.offset(x = 3.dp),
                    stringResource(item.localizedOption),
                    isChecked = item.isChecked,
                    onClick = { onFilter(item) }
                )
            } else {
                Spacer(Modifier.size(5.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checked value the checkbox reports is ignored, and onFilter decides the
                    // new state, which for multiple-choice sections is a toggle.
                    SelectableCheckbox(
                        checked = item.isChecked,
                        modifier = Modifier.offset(x = (-2).dp),
                        borderColor = AppColors.primary,
                        onCheckedChanged = { onFilter(item) }
                    )
                    Spacer(Modifier.size(5.dp))
                    Text(
                        text = stringResource(item.localizedOption),
                        style = Typography.textStyle12Primary(currentComposer)
                    )
                }
            }
        }
    }
}
