package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.claims.ClaimDetailContent
import com.lordazo.features.core.domain.model.Claim

/**
 * A claim's card in a list (AppComposablesKt's ClaimCheckbox, moved out whole, as the rest of that
 * file waits): the first commit's claim row, [ClaimDetailContent], on a white full-width card with
 * no elevation. A tap on the card hands the claim to [onClaimAction], unless [enabled] (the
 * claim manager's flag there); the row's selection box (a pending claim's) hands it to [onLeaveAction],
 * as ClaimOrLeaveItem names them.
 */
@JvmName("ClaimCheckbox")
@Composable
fun ClaimCheckbox(
    scope: SessionStore,
    claim: Claim,
    enabled: Boolean,
    onClaimAction: Function1<*, *>?,
    onLeaveAction: Function1<*, *>,
) {
    Card(
        modifier = Modifier.fillMaxWidth().background(Color.White, RectangleShape)
            .clickable(enabled = !enabled) {
                @Suppress("UNCHECKED_CAST")
                (onClaimAction as ((Any?) -> Any?)?)?.invoke(claim)
            },
        elevation = 0.dp,
    ) {
        @Suppress("UNCHECKED_CAST")
        (ClaimDetailContent(claim, scope, enabled, onLeaveAction) as (Composer, Int) -> Unit)(currentComposer, 0)
    }
}
