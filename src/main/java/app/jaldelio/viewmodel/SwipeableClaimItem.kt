/*
 * Wraps one claim row as a full-width, clickable card: a click anywhere in the column passes the
 * claim to onClick, and a padded ConstraintLayout inside hosts ClaimItemContent. The row's data
 * and display options are passed through unchanged. The layout's own scope is handed over as
 * layoutScope, so the content's references and constraints attach to this ConstraintLayout.
 */
package app.jaldelio.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lordazo.features.core.domain.model.Claim
import androidx.compose.material3.SwipeToDismissBoxState as ClaimCallback
import app.ui.theme.AppColors

@Composable
internal fun SwipeableClaimItem(
    claim: Claim,
    isCreated: Boolean,
    onClick: (Claim) -> Unit,
    title: String,
    dateFormat: String,
    backgroundColor: Color,
    horizontalPadding: Float,
    footerNote: String,
    bottomLabel: String,
    itemState: ClaimCallback
) {
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .background(AppColors.cardBackground)
            .clickable {
                onClick(claim)
            }
    ) {
        // The 15 dp horizontal and 14 dp vertical padding sit outside the constraint area, so the
        // parent edges that the content links to lie inside this inset.
        ConstraintLayout(
            modifier = Modifier.Companion
                .padding(horizontal = 15.dp, vertical = 14.dp)
                .fillMaxWidth()
        ) {
            ClaimItemContent(
                claim = claim,
                isCreated = isCreated,
                title = title,
                dateFormat = dateFormat,
                backgroundColor = backgroundColor,
                horizontalPadding = horizontalPadding,
                footerNote = footerNote,
                bottomLabel = bottomLabel,
                layoutScope = this
            )
        }
    }
}
