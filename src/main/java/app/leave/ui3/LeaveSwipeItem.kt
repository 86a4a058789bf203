/*
 * Renders one leave list row as a full-width card with the card background, padding its content 15
 * dp sideways and 14 dp vertically and passing every argument unchanged to LeaveCardContent inside
 * a ConstraintLayout. A tap on the row goes to onProcessedClick for processed leaves and to
 * onLeaveClick with the leave otherwise.
 */
package app.leave.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.Leave

@Composable
fun RowScope.LeaveSwipeItem(
    showAssociateName: Boolean,
    isProcessed: Boolean,
    onProcessedClick: () -> Unit,
    onLeaveClick: (Leave) -> Unit,
    leave: Leave,
    statusColor: Color,
    actionLabel: String,
    primaryName: String,
    maxWidth: Dp,
    submitTimeFormat: String,
    statusNote: String,
    statusLabel: String,
) {
    val layoutModifier = Modifier
        .fillMaxWidth()
        .background(AppColors.cardBackground)
        .clickable(enabled = !showAssociateName) {
            if (isProcessed) onProcessedClick() else onLeaveClick(leave)
        }

    Column(modifier = layoutModifier) {
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 14.dp)
                .fillMaxWidth(),
        ) {
            LeaveCardContent(
                leave = leave,
                isProcessed = isProcessed,
                statusColor = statusColor,
                showAssociateName = showAssociateName,
                actionLabel = actionLabel,
                primaryName = primaryName,
                maxWidth = maxWidth,
                submitTimeFormat = submitTimeFormat,
                statusNote = statusNote,
                statusLabel = statusLabel,
            )
        }
    }
}
