/*
 * Draws a loading placeholder row for the approval guide. A full-width constraint layout with a
 * background and padding holds a column of two shimmer lines. Both lines draw from one remembered
 * shimmer value, and the lower line's width is computed from the device's screen width when the
 * row is composed.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.lordazo.R
import app.ui.theme.AppColors.approvedStatusColor as APPROVE_COLOR
import app.ui.theme.AppColors.defaultStatus as DEFAULT_COLOR
import app.ui.theme.AppColors.pendingStatusColor as PENDING_COLOR
import app.ui.theme.AppColors.statusProcessed as PROCESS_COLOR
import app.ui.theme.AppColors.rejectedStatusColor as REJECT_COLOR
import app.ui.theme.Typography.emailTextStyle
import app.ui.theme.Typography.labelTextStyle
import app.ui.theme.Typography.nameTextStyle
import app.ui.theme.Typography.timestampTextStyle
import app.types.ApprovalAction
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.ApproverLevel

/**
 * Shimmer skeleton row used while the approval guide data is loading.
 * Uses the same container layout as [ApproverRow].
 */
@Composable
fun ApproverCardWithWidth(modifier: Modifier) {
    // screenWidthDp is an Int in dp. Converting it to Float lets halving keep fractions, so 411
    // becomes 205.5.dp rather than 205.dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    // The caller's modifier comes first, so full width, background and the 20/15 dp padding are
    // added after whatever the caller set.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(DEFAULT_COLOR)
            .padding(horizontal = 20.dp, vertical = 15.dp)
    ) {
        // A single value is remembered here and handed to both lines below, so they share one
        // shimmer state instead of each creating its own.
        val shimmer = rememberShimmer()

        Column {
            // The upper line has a fixed 100 dp width and does not depend on the screen.
            ShimmerLine(
                width   = 100.dp,
                height  = SizeSmall,
                shimmer = shimmer
            )
            // An 8 dp gap keeps the two skeleton lines apart vertically.
            Spacer(modifier = Modifier.height(8.dp))
            // Name line width follows the screen width
            ShimmerLine(
                width   = (screenWidth / 2).dp,
                height  = PaddingLarge,
                shimmer = shimmer
            )
        }
    }
}
