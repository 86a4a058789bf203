/*
 * Builds animated-visibility content that lists each sub-entitlement of one claim entitlement as
 * an EntitlementSummary. All the summaries share the same title, expanded and enabled values. The
 * column is indented 57dp at the start, and with no sub-entitlements it renders an empty column.
 */
package app.claim

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.claim.entitlement.EntitlementSummary
import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement

fun subClaimEntitlementsContent(
    claimEntitlement: ClaimEntitlement,
    title: String,
    expanded: Boolean,
    enabled: Boolean
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(start = 57.dp, end = 15.dp, bottom = 15.dp)
    ) {
        val entitlements = claimEntitlement.subClaimEntitlement
        for (entitlement in entitlements) {
            EntitlementSummary(null, title, entitlement, expanded, enabled, null)
        }
    }
}
