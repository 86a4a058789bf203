/*
 * Renders appraisal list rows in Compose: a card with an appraisal's name, stage, dates, a colored
 * status ribbon and a resume or view link, plus a loading placeholder laid out the same way. Both
 * wrap a ConstraintLayout in a full-width, card-colored column with 20dp horizontal and 15dp
 * vertical padding. The card derives draft state and ribbon color from the status string, and the
 * placeholder uses ModeConstraintsBlock instances to pin its two boxes to the right-hand corners.
 */
package appraisal.home

import com.lordazo.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.chat2.ChatAction
import app.navigation.routes.RouteNavigator
import app.types.ProbationStatus
import app.ui.theme.AppColors
import app.ui.theme.Typography.bodyTextStyle
import app.ui.theme.Typography.linkTextStyle
import app.ui.theme.Typography.ribbonTextStyle
import app.ui.theme.Typography.titleTextStyle
import dialogs.ErrorDialogs
import com.lordazo.features.appraisal.domain.model.Appraisal

/** The card in its compiled call form (flag, appraisal, navigator, composer, changed), for Kotlin callers that hold a composer. */
@JvmName("callAppraisalItemCard")
fun AppraisalItemCard(isFromManagementInbox: Boolean, appraisal: Appraisal.AppraisalItem, navController: RouteNavigator, composer: Composer, changed: Int) {
    // Passes every argument, including the caller's composer and changed mask, straight to
    // AppraisalItemCalls.
    AppraisalItemCalls.AppraisalItemCard(isFromManagementInbox, appraisal, navController, composer, changed)
}

@Composable
fun AppraisalItemCard(
    isFromManagementInbox: Boolean,
    appraisal: Appraisal.AppraisalItem,
    navController: RouteNavigator,
) {
    // The comparison ignores case, so any casing of the draft status counts; isDraft later picks
    // both the date label and the link text.
    val isDraft = appraisal.status.equals(ProbationStatus.DRAFT.value, ignoreCase = true)
    // Precedence: review completed or passed probation gives statusCompleted, failed probation
    // gives statusFailed, and every other status, draft or unknown, falls back to statusPending.
    val bgResId = if (appraisal.status.equals(ProbationStatus.REVIEW_COMPLETED.value, ignoreCase = true) || appraisal.status.equals(
            ProbationStatus.PASS_PROBATION.value,
            ignoreCase = true
        )
    ) AppColors.statusCompleted else if (appraisal.status.equals(ProbationStatus.FAIL_PROBATION.value, ignoreCase = true)) AppColors.statusFailed else AppColors.statusPending
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.cardBackground)
            .clickable(onClick = { ChatAction(7, navController, appraisal)() })
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 15.dp)
        ) {
            // The details column fills the left side, the status ribbon sits top-right and the
            // action link bottom-right.
            val (details, status, action) = createRefs()
            Column(
                modifier = Modifier.constrainAs(details) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Ending 10dp before the ribbon's start, with fillToConstraints width, keeps
                    // long text inside that space instead of running under the ribbon.
                    end.linkTo(status.start, margin = 10.dp)
                    width = Dimension.fillToConstraints
                }
            ) {
                Text(
                    text = appraisal.name,
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = titleTextStyle(currentComposer)
                )
                Text(
                    text = stringResource(R.string.in_appraisal_stage, appraisal.appraisalStage),
                    modifier = Modifier.padding(bottom = 2.dp),
                    style = bodyTextStyle(currentComposer)
                )
                // Management inbox rows show one date line, labeled last-saved for drafts and
                // created otherwise; other rows put the associate name above the created date.
                val descriptionText = if (isFromManagementInbox) {
                    stringResource(
                        if (isDraft) R.string.last_saved_on else R.string.created_on,
                        ErrorDialogs.formatDateTime(StringBuilder("dd/MM/yyyy, "), appraisal.createdTime, null, 12)
                    )
                } else {
                    stringResource(R.string.associate_name, appraisal.associateName) + "\n" +
                            stringResource(
                                R.string.created_on,
                                ErrorDialogs.formatDateTime(StringBuilder("dd/MM/yyyy, "), appraisal.createdTime, null, 12)
                            )
                }
                Text(text = descriptionText, style = bodyTextStyle(currentComposer))
            }
            // Clip comes before background so the ribbon color is drawn inside the 5dp rounded
            // shape.
            Box(
                modifier = Modifier
                    .height(24.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(bgResId)
                    .constrainAs(status) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The raw status string is shown, so the ribbon keeps whatever casing the data
                // has.
                Text(
                    text = appraisal.status,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                    style = ribbonTextStyle(currentComposer)
                )
            }
            // Drafts get the resume text and every other status the view text; the link has no
            // click handler of its own, so taps reach the card's clickable.
            Text(
                text = stringResource(if (isDraft) R.string.resume_appraisal else R.string.view_appraisal),
                modifier = Modifier.constrainAs(action) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.End,
                style = linkTextStyle(currentComposer)
            )
        }
    }
}

@Composable
fun AppraisalLoadingPlaceholder(modifier: Modifier = Modifier) {
    val configuration = LocalConfiguration.current
    // Each bar is a quarter of the screen width in dp, so on a 360dp-wide screen both bars are
    // 90dp wide.
    val screenWidth = configuration.screenWidthDp.toFloat()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.cardBackground)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 15.dp)
        ) {
            val (status, action) = createRefs()
            // Stands in for the status ribbon at the same 24dp height, pinned top-right.
            Box(
                modifier = Modifier
                    .constrainAs(status, ModeConstraintsBlock.startInstance)
                    .width((screenWidth / 4).dp)
                    .height(24.dp)
            )
            // Stands in for the link text at 16dp height, pinned bottom-right.
            Box(
                modifier = Modifier
                    .constrainAs(action, ModeConstraintsBlock.endInstance)
                    .width((screenWidth / 4).dp)
                    .height(16.dp)
            )
        }
    }
}
