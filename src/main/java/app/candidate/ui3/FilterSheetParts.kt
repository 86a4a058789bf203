package app.candidate.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.R
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter

/** Applies [block] to this modifier only when [condition] holds. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** One choice of a SINGLE filter section: a rounded chip, filled in the primary colour when checked. */
@Composable
fun ChipItem(modifier: Modifier, text: String, isChecked: Boolean, onClick: () -> Unit) {
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(50),
        color = if (isChecked) AppColors.primary else AppColors.contentBackground,
        border = BorderStroke(1.dp, AppColors.primary),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            color = if (isChecked) AppColors.contentBackground else AppColors.primary,
        )
    }
}

/**
 * The filter sheet's header: the title of the section it was opened for (Filter for all of them)
 * across the top, and, while the section has a checked item, Reset at the end, which puts the
 * section back to its defaults ([FilterResetAction]).
 */
@Composable
fun ConstraintLayoutScope.FilterSheetHeader(
    caller: FilterState,
    hasFilters: Boolean,
    updateSearchFilter: (CandidateSearchFilter) -> Unit,
    searchFilter: CandidateSearchFilter,
) {
    val (title, reset) = createRefs()
    val titleText = when (caller) {
        FilterState.ALL -> stringResource(R.string.filter)
        FilterState.JOB_TYPE -> stringResource(R.string.job_type)
        FilterState.EXPERIENCE -> stringResource(R.string.experience)
        FilterState.LOCATION -> stringResource(R.string.location)
        FilterState.DATE_POSTED -> stringResource(R.string.date_posted)
    }
    Text(
        text = titleText,
        style = Typography.sectionTitle(currentComposer),
        textAlign = TextAlign.Center,
        modifier = Modifier.constrainAs(title) { ConstraintBlock.TOP(this) },
    )
    if (hasFilters) {
        Text(
            text = stringResource(R.string.reset),
            color = AppColors.primary,
            modifier = Modifier
                .constrainAs(reset) { ConstraintBlock.BOTTOM(this) }
                .clickable { FilterResetAction(caller, updateSearchFilter, searchFilter).invoke() },
        )
    }
}
