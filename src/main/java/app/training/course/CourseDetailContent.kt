/*
 * Draws the course detail screen: a header row with an icon and the course name, then, once course
 * data is loaded, a CoursePager showing the module at moduleCursor and a fixed-height bottom bar.
 * The bottom bar picks one of three layouts: a start button, a finish button, or a previous/next
 * row. It picks from the course's started state, the cursor position and the status string. This
 * function only reads uiState, moduleCursor and completedFlag. The pager and the buttons get
 * callbacks built from the cursor, the coroutine scope, the repository and the other handlers
 * passed in.
 */
package app.training.course

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions.CapturedAction
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.ui.callbacks.ClickActionHandler
import app.leave.DispatchLambda
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import androidx.compose.foundation.pager.PagerState as CandidateUseCaseFactory
import app.shared.IndexedAction
import app.training.pager.CoursePager
import app.types.EventStatus
import app.ui.button.LabeledButton
import androidx.compose.material.Divider
import app.ui.common.shimmer as loadingShimmer
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course
import java.util.Locale
import app.training.course.LaunchTrainingAction as CourseNavigator

/**
 * onFinishClick is wired only to the finish button in the bottom bar. eventSink and uriHandler
 * instead go to the pager's onFinish dispatch, so the two finish paths run different code.
 */
@Composable
fun CourseDetailContent(
    pagerState: CandidateUseCaseFactory,
    navigator: CourseNavigator,
    uiState: MutableState<UIState<Course>>,
    moduleCursor: MutableIntState,
    completedFlag: MutableState<Boolean>,
    eventHandler: CoroutineScopeHolder,
    progressRepository: ProgressRepository,
    context: Context,
    navController: SessionStore,
    eventSink: AttachmentViewModel,
    uriHandler: () -> Unit,
    onFinishClick: () -> Unit,
    onModuleSelected: DispatchLambda,
) {
    // The same fill-size modifier is reused by the outer column and the previous/next row.
    val fillModifier = Modifier.fillMaxSize()
    val surfaceColor = AppColors.surface
    Column(
        modifier = fillModifier.background(surfaceColor)
    ) {
        val barColor = AppColors.cardBackground
        val completionBoxModifier = Modifier.background(barColor).fillMaxWidth().padding(horizontal = 20.dp, vertical = 15.dp)
        Row(
            modifier = completionBoxModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // orEmpty gives the title an empty string while data is still null, so the header
            // still composes during loading.
            val courseName = uiState.value.data?.courseName.orEmpty()
            val courseHeadingText = courseName
            val courseHeadingStyle = Typography.textStyle16Primary(currentComposer)
            val checkmarkTintColor = AppColors.primary
            val checkmarkModifier = Modifier.padding(end = 15.dp)
            // Keyed on navigator, so the header icon keeps the same click action across
            // recompositions until a different navigator is passed in.
            val onIconClick = remember(navigator) { IndexedAction(24, navigator) }

            val iconResId = 2131231133
            // The icon and the title both get the shimmer while uiState reports loading.
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier = checkmarkModifier
                    .clickable(onClick = onIconClick)
                    .loadingShimmer(uiState.value.isLoading),
                tint = checkmarkTintColor,
            )
            Text(
                text = courseHeadingText,
                modifier = Modifier.loadingShimmer(uiState.value.isLoading),
                style = courseHeadingStyle,
            )
        }
        Divider()
        // Everything below the header divider is drawn only after course data exists. While data
        // is null, the screen shows just the header and the two dividers.
        val course = uiState.value.data
        if (course != null) {
            val modules = course.course.modules
            // moduleCursor must be a valid index into modules. The bottom bar shows "previous"
            // only above index 0 and "next" only below the last index.
            val currentModule = modules[moduleCursor.intValue]
            val completed = completedFlag.value
            val courseStatus = course.status
            // weight(1f) lets the pager take all height left over after the header and the 65dp
            // bottom bar. Unlike the icon action, these callbacks are built again on every
            // recomposition.
            CoursePager(
                modifier = Modifier.weight(1f),
                status = courseStatus,
                module = currentModule,
                completed = completed,
                onModuleClick = ClickActionHandler(eventHandler, progressRepository, context, navController, 20),
                onFinish = DispatchLambda(14, eventSink, uriHandler),
                onModuleSelected = DispatchLambda(15, course, progressRepository),
                navigation = pagerState,
            )
            Divider()
            // Bottom bar: start button, finish button, or previous/next module navigation
            Column(
                modifier = Modifier.background(barColor).fillMaxWidth().height(65.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // Example with 4 modules: not started at cursor 0 shows start. Started at cursor 3
                // with status "ongoing" shows finish. Every other case shows the previous/next
                // row.
                val isStarted = course.isStarted()
                // A course that is not started but has its cursor past 0 falls through to the
                // previous/next row, not to the start button.
                if (!isStarted && moduleCursor.intValue == 0) {
                    // Locale.ROOT keeps the uppercase mapping independent of the device locale.
                    val startButtonLabel = stringResource(id = 2131953109).uppercase(Locale.ROOT)
                    val startButtonText = startButtonLabel
                    // The start action receives the module-selected callback, the scope, the
                    // cursor, the course and the repository, so it can act on all of them when
                    // tapped.
                    LabeledButton(
                        text = startButtonText,
                        onClick = CapturedAction(
                            onModuleSelected,
                            eventHandler,
                            moduleCursor,
                            course,
                            progressRepository,
                            12,
                        ),
                        modifier = Modifier.padding(horizontal = 15.dp).fillMaxWidth(),
                    )
                } else {
                    // The status check ignores case, so "ONGOING" and "ongoing" both qualify. On
                    // the last module with any other status, such as a completed course, the row
                    // appears and shows only "previous".
                    if (course.isStarted() && (moduleCursor.intValue == course.course.modules.size - 1 && courseStatus.equals(
                            EventStatus.ONGOING.value,
                            ignoreCase = true
                        ))
                    ) {
                        // Same root-locale uppercasing as the start label.
                        val finishLabel = stringResource(id = 2131952257).uppercase(Locale.ROOT)
                        val finishButtonText = finishLabel
                        LabeledButton(
                            text = finishButtonText,
                            onClick = onFinishClick,
                            modifier = Modifier.padding(15.dp).fillMaxWidth(),
                        )
                    } else {
                        // The previous and next halves each take weight(1f) and split the width
                        // around a 1dp divider. On the last module the next half is not composed,
                        // so the previous half fills the remaining width.
                        Row(
                            modifier = fillModifier,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val previousEnabled = moduleCursor.intValue != 0
                            // Keyed on the callback and the cursor state, so the step action
                            // survives recomposition. The previous half passes 0 and the next half
                            // passes 1.
                            val onPrevious = remember(onModuleSelected, moduleCursor) {
                                PageStepAction(onModuleSelected, moduleCursor, 0)
                            }
                            // This half is always composed, even at index 0, so the next half
                            // keeps its right-hand position. At index 0 it is empty and its click
                            // is disabled.
                            Row(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .clickable(enabled = previousEnabled, onClick = onPrevious),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The back arrow and label appear only when there is an earlier
                                // module to go to.
                                if (moduleCursor.intValue != 0) {
                                    val backIconResId = 2131230816
                                    val backArrowModifier = Modifier.padding(
                                        start = 20.dp,
                                        end = 10.dp,
                                    )
                                    Icon(
                                        painter = painterResource(id = backIconResId),
                                        contentDescription =
                                            null,
                                        modifier = backArrowModifier,
                                        tint = AppColors.primary
                                    )
                                    Text(
                                        text = stringResource(id = 2131952808),
                                        modifier = Modifier.padding(end = 20.dp).weight(1f),
                                        style = Typography.textStyle14OutlineBase(currentComposer),
                                    )
                                }
                            }
                            // The 1dp vertical divider is drawn in every layout of this row,
                            // including at the first and last modules.
                            Divider(Modifier.width(1.dp))
                            // Example: with 3 modules the next half appears at cursors 0 and 1 but
                            // not at 2. This keeps any forward step from going past the last
                            // index.
                            if (moduleCursor.intValue != course.course.modules.size - 1) {
                                val onNext = remember(onModuleSelected, moduleCursor) {
                                    PageStepAction(onModuleSelected, moduleCursor, 1)
                                }
                                Row(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxHeight()
                                        .clickable(onClick = onNext),
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    val forwardLabel = stringResource(id = 2131952648)
                                    Text(
                                        text = forwardLabel,
                                        modifier = Modifier.padding(start = 20.dp).weight(1f),
                                        textAlign = TextAlign.End,
                                        style = Typography.textStyle14OutlineBase(currentComposer),
                                    )
                                    // This spacer adds a fixed 10dp gap between the label and the
                                    // arrow, in addition to the arrow's own start padding.
                                    Spacer(Modifier.size(10.dp))
                                    val forwardIconResId = 2131230817
                                    val forwardArrowModifier = Modifier.padding(
                                        start = 10.dp,
                                        end = 20.dp,
                                    )
                                    Icon(
                                        painter = painterResource(id = forwardIconResId),
                                        contentDescription = null,
                                        modifier = forwardArrowModifier,
                                        tint = AppColors.primary,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This bottom divider closes the column in every state, including while loading.
        Divider()
    }
}
