package app.ui.util3

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.claim.EntitlementTypeComparator
import app.claim.claimEntitlementsSection
import com.lordazo.features.staffcore.domain.model.Assignment

/**
 * The staff's claim entitlements (UiHelpers' ClaimEntitlementsSection, moved out, as that file
 * can't compile): the labels of the assignments that have entitlements ("job order (start to
 * end)", in "MMMM yyyy"), the selected assignment's entitlements sorted by type, and its currency,
 * the one the country arrays give its statutory country, handed to the first commit's
 * [claimEntitlementsSection], cross-fading between its loading and loaded forms.
 */
@Composable
fun ClaimEntitlementsSection(
    lazyListState: LazyListState,
    assignments: List<Assignment>,
    selectedIndex: Int,
    updateEntitlementSelectedAssignment: (Int) -> Unit,
    loading: Boolean,
    showSelector: Boolean,
) {
    val context = LocalContext.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val expandedState = rememberSaveable { mutableStateOf(false) }
    val withEntitlements = assignments.filter { it.claimEntitlements.isNotEmpty() }
    val assignmentLabels = withEntitlements.map { assignment ->
        assignment.jobOrderName + " (" + app.ui.dialog.DateTimeUtils.formatIsoDateTimeOrDefault(assignment.startDate, "MMMM yyyy", null) +
            " to " + app.ui.dialog.DateTimeUtils.formatIsoDateTimeOrDefault(assignment.endDate, "MMMM yyyy", null) + ")"
    }
    val entitlements = if (assignments.isNotEmpty()) assignments[selectedIndex].claimEntitlements.sortedWith(EntitlementTypeComparator()) else emptyList()
    // The two arrays are parallel: the currency at i is the country's at i. Spaces and case are
    // ignored in the match with the statutory country; with no assignments the currency is empty.
    val names = context.resources.getStringArray(2130903041)
    val currencies = context.resources.getStringArray(2130903044)
    val currency = if (assignments.isEmpty()) "" else currencies[names.indexOfFirst {
        it.replace(" ", "").equals(assignments[selectedIndex].statutoryCountry, ignoreCase = true)
    }.also { if (it < 0) throw NoSuchElementException(assignments[selectedIndex].statutoryCountry) }]
    Crossfade(loading, animationSpec = tween(300)) { isLoading ->
        claimEntitlementsSection(showSelector, assignmentLabels, screenWidth, selectedIndex, updateEntitlementSelectedAssignment,
            lazyListState, expandedState, entitlements, assignments, currency)(isLoading)
    }
}
