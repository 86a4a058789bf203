/*
 * Draws application rows as full-width cards: each composable wraps its content in a Column with
 * the card background and a ConstraintLayout padded 20 by 15 dp. JobApplicationCard picks a status
 * colour and makes the card clickable, passing the item to navigateToApplyJob. FullWidthLayout has
 * no click handling; it reads the screen width from the current configuration and passes it on.
 */
package app.ui.lists

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.types.CandidateStatus
import app.ui.theme.AppColors
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication
import androidx.compose.ui.graphics.RectangleShape
import java.util.Locale

object JobApplicationItem {
    @Composable
    fun JobApplicationCard(
        item: JobApplication,
        navigateToApplyJob: (JobApplication) -> Unit
    ) {
        // Both sides are lowercased with Locale.ROOT, so the match ignores case and does not
        // depend on the device locale; for example, "Interviewing" becomes "interviewing" and
        // picks interviewingStatus. Any status without a branch falls to defaultStatus.
        val statusColor = when (item.status.lowercase(Locale.ROOT)) {
            CandidateStatus.SHORTLISTED.value.lowercase(Locale.ROOT) -> AppColors.shortlistedStatus
            CandidateStatus.INTERVIEWING.value.lowercase(Locale.ROOT) -> AppColors.interviewingStatus
            CandidateStatus.OFFERED.value.lowercase(Locale.ROOT) -> AppColors.offeredStatus
            CandidateStatus.HIRED.value.lowercase(Locale.ROOT) -> AppColors.offeredStatus
            CandidateStatus.REJECTED.value.lowercase(Locale.ROOT) -> AppColors.rejectedStatus
            else -> AppColors.defaultStatus
        }

        // Clickable only when the application has both sections and answers
        val isEnabled = item.sections.isNotEmpty() && item.answers.isNotEmpty()

        // When isEnabled is false, clickable ignores taps, so navigateToApplyJob is not called for
        // that item.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.cardBackground, RectangleShape)
                .clickable(enabled = isEnabled) { navigateToApplyJob(item) }
        ) {
            // Padding comes before fillMaxWidth, so the layout spans the full width while its
            // content is inset 20 dp on each side.
            ConstraintLayout(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 15.dp)
                    .fillMaxWidth()
            ) {
                JobApplicationCardContent(item, statusColor)
            }
        }
    }

    @Composable
    fun FullWidthLayout(modifier: Modifier = Modifier) {
        val configuration = LocalConfiguration.current
        // screenWidthDp is an Int count of dp; it is converted to Float for FullWidthContent.
        val screenWidth = configuration.screenWidthDp.toFloat()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.cardBackground, RectangleShape)
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 15.dp)
                    .fillMaxWidth()
            ) {
                FullWidthContent(screenWidth)
            }
        }
    }
}
