/*
 * Builds the claim entitlements section as a composable that takes a loading flag, so the caller
 * fixes the inputs once and redraws by changing only the flag. While loading, it shows a
 * placeholder strip and a list filled by loadingClaimItems. Once loaded, it shows either an
 * empty-state message or a column with an optional selector, a details switch and the entitlement
 * list. The expanded state is shared: the switch writes it and each row built by
 * entitlementItemContent reads it, so toggling redraws the rows. selectedIndex picks both the
 * dropdown option and the assignment whose flags the rows use.
 */
package app.claim

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn as AppScreenLazyColumn
import app.ui.theme.Typography.textStyle12PrimaryMedium
import androidx.compose.material.Divider
import skeleton.ShimmerBox as LoadingPlaceholder
import androidx.compose.ui.res.stringResource as getStringResource
import app.ui.dropdown.OptionDropdown as AttachmentList
import v5.EmptyStateMessage
import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement
import com.lordazo.features.staffcore.domain.model.Assignment

fun claimEntitlementsSection(
    isReadOnly: Boolean,
    entitlements: List<*>,
    spacing: Float,
    selectedIndex: Int,
    onItemClick: (Int) -> Unit,
    listState: LazyListState,
    expanded: MutableState<Boolean>,
    claimEntitlements: List<ClaimEntitlement>,
    assignments: List<Assignment>,
    statutoryCountry: String
): @Composable (Boolean) -> Unit = { loading ->
    if (loading) {
        Column {
            LoadingPlaceholder(
                Modifier.padding(horizontal = 15.dp, vertical = 8.dp),
                spacing,
                30f
            )
            // loadingClaimItems fills this placeholder list, and no list state is passed, so it
            // keeps its own scroll position apart from listState.
            AppScreenLazyColumn(content = { loadingClaimItems() })
        }
    }
    if (!loading) {
        // The empty-state message appears only in editable mode, so a read-only section with no
        // entitlements renders nothing at all.
        if (!isReadOnly && entitlements.isEmpty()) {
            EmptyStateMessage(modifier = Modifier.fillMaxSize())
        }

        if (!entitlements.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // With a single option there is nothing to choose, so the selector is left out and
                // selectedIndex is used as the caller passed it.
                if (entitlements.size > 1) {
                    AttachmentList(
                        Modifier
                            .padding(horizontal = 15.dp, vertical = 8.dp)
                            .fillMaxWidth(),
                        Modifier
                            .fillMaxWidth(0.92f),
                        options = entitlements,
                        selectedIndex = selectedIndex,
                        onOptionSelected = onItemClick
                    )
                }
                // Header row with the toggle for the details state
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(35.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = getStringResource(2131953052),
                        modifier = Modifier.padding(horizontal = 15.dp),
                        style = textStyle12PrimaryMedium(currentComposer)
                    )
                    // Writing expanded.value recomposes every row that read showDetails, since
                    // both refer to the same MutableState.
                    Switch(
                        checked = expanded.value,
                        onCheckedChange = { expanded.value = it },
                        modifier = Modifier.padding(horizontal = 15.dp)
                    )
                }
                Divider(Modifier.fillMaxWidth())

                // The row count follows claimEntitlements, not entitlements, so this list can be
                // empty even while the section is shown. listState keeps the scroll position
                // across recompositions.
                AppScreenLazyColumn(
                    state = listState,
                    content = {
                        items(
                            claimEntitlements.size,
                            itemContent = entitlementItemContent(
                                entitlements = claimEntitlements,
                                assignments = assignments,
                                assignmentIndex = selectedIndex,
                                countryCode = statutoryCountry,
                                showDetails = expanded
                            )
                        )
                    }
                )
            }
        }
    }
}
