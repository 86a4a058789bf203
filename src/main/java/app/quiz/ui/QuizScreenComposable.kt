/*
 * Returns a composable lambda that draws the quiz screen from shared mutable states: the quiz in
 * `state`, the countdown in `elapsedSeconds` and the page in `currentQuestionIndex`. The page
 * index runs from -1, an opening page before the first question, through 0 to size - 1 for the
 * questions, to `questions.size` for the result page. A completed quiz gets previous and next
 * controls that call `onIndexChange`. Any other status gets one primary button, whose label
 * follows the page and whose click handler `QuizAttendanceAction` receives the same states, the
 * view model and the session scope. Because it reads `state` and `elapsedSeconds` while composing,
 * the screen redraws whenever they change.
 */
package app.quiz.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation3.NavigateAction
import app.attachment.SessionStore as QuizAnswers
import kotlinx.coroutines.CoroutineScope as QuizSession
import app.types.SessionStatus
import components.PrimaryButton
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.util.fillRemaining
import app.util.CommonUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.HoursMinutes
import com.lordazo.features.stafftraining.domain.Quiz

/**
 * Content of the quiz screen: header with the quiz name and the remaining time,
 * the current question and the bottom navigation / action bar.
 */
fun quizScreenContent(
    answers: QuizAnswers,
    state: MutableState<UIState<Quiz>>,
    elapsedSeconds: MutableState<Long>,
    currentQuestionIndex: MutableState<Int>,
    viewModel: QuizViewModel,
    onIndexChange: (Int) -> Unit,
    context: Context,
    navigateAction: NavigateAction,
    onFinish: () -> Unit,
    session: QuizSession,
    actionState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>,
    resultState: MutableState<Boolean>,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.screenBackground)
    ) {
        // The header row takes its height from its tallest child through `IntrinsicSize.Min`, so
        // the divider's `fillMaxHeight` only spans the text height.
        Row(
            modifier = Modifier
                .background(AppColors.barBackground)
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 15.dp)
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A missing quiz, for example while it is still loading, shows an empty title rather
            // than failing.
            Text(
                text = state.value.data?.quizName ?: "",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = Typography.title(currentComposer)
            )
            val timeConstraint = state.value.data?.timeConstraint ?: HoursMinutes()
            // The limit counts as set only when hours and minutes add up to more than zero
            // seconds; for example, 0 h 45 min gives 2700 and shows the timer.
            val hasTimeLimit = timeConstraint.hours * 3600 + timeConstraint.minutes * 60 > 0
            // `String?.equals` with `ignoreCase = true` returns false for a null status, so the
            // timer needs a loaded quiz whose status is ongoing.
            if (state.value.data?.status.equals(SessionStatus.ONGOING.value, true) && hasTimeLimit) {
                Spacer(Modifier.width(10.dp))
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                )
                Spacer(Modifier.width(10.dp))
                // Splits the remaining seconds into clock parts; for example, 3725 gives 1 h,
                // (3725 % 3600) / 60 = 2 min and 3725 % 60 = 5 s.
                val hours = elapsedSeconds.value / 3600
                val minutes = (elapsedSeconds.value % 3600) / 60
                val secs = elapsedSeconds.value % 60
                // The time is padded as "01:02:05" and inserted into a format resource. The style
                // switches to the warning variant at 30 seconds or less, the same point where the
                // countdown shows its toast.
                Text(
                    text = CommonUtils.formatString(
                        2131953233,
                        "%02d:%02d:%02d".format(hours, minutes, secs)
                    ),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = if (elapsedSeconds.value <= 30L) Typography.timerWarning(currentComposer) else Typography.timer(currentComposer),
                )
            }
        }

        Divider()
        // Nothing below the header is drawn until quiz data exists. The `!!` on the next line
        // relies on this check.
        if (state.value.data != null) {
            val quiz = state.value.data!!
            // Option taps and answer submission go straight to the view model; `QuizBody` gets the
            // current index and fills the space between the header and the bottom bar.
            QuizBody(
                fillRemaining(Modifier),
                answers,
                quiz,
                currentQuestionIndex.value,
                { viewModel.onOptionSelected(it) },
                { viewModel.onAnswerSubmitted(quiz) }
            )
            Divider()
            // Fixed 65 dp bottom bar holding either the browse controls or the action button.
            Column(
                modifier = Modifier
                    .background(AppColors.barBackground)
                    .fillMaxWidth()
                    .height(65.dp),
                verticalArrangement = Arrangement.Center
            ) {
                val isCompleted = quiz.status.equals(SessionStatus.COMPLETED.value, true)
                // A completed quiz can only be browsed with the previous / next controls
                if (isCompleted) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Previous is shown down to index 0, so a completed quiz can step back to
                        // the opening page at -1; from -1 the control disappears.
                        if (currentQuestionIndex.value >= 0) {
                            Row(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .clickable { onIndexChange(currentQuestionIndex.value - 1) },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(2131230816),
                                    contentDescription = null,
                                    modifier = Modifier.padding(start = 20.dp, end = 10.dp),
                                    tint = AppColors.iconTint
                                )
                                Text(
                                    text = CommonUtils.getString(2131952808),
                                    modifier = Modifier.padding(end = 20.dp),
                                    style = Typography.navigationLabel(currentComposer)
                                )
                            }
                        }
                        // Separates the two halves of the browse bar. Each half takes weight 1f,
                        // so when one is hidden the other fills the row.
                        Divider(modifier = Modifier.width(1.dp))
                        // Next is hidden on the result page, index questions.size, so that it
                        // leads nowhere past it.
                        if (currentQuestionIndex.value < quiz.questions.size) {
                            // Tapping moves one page forward, up to `questions.size`.
                            Row(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .clickable { onIndexChange(currentQuestionIndex.value + 1) },
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = CommonUtils.getString(2131952648),
                                    modifier = Modifier.padding(start = 20.dp),
                                    style = Typography.navigationLabel(currentComposer)
                                )
                                Spacer(Modifier.width(10.dp))
                                Icon(
                                    painter = painterResource(2131230817),
                                    contentDescription = null,
                                    modifier = Modifier.padding(start = 10.dp, end = 20.dp),
                                    tint = AppColors.iconTint
                                )
                            }
                        }
                    }
                }
                // Uses the opposite of the same check, so exactly one of the browse bar and the
                // action button is drawn.
                if (!isCompleted) {
                    // The order of the branches matters: -1 and `questions.size` are tested first,
                    // so the list is only indexed when the page is neither of them.
                    val buttonText = when {
                        currentQuestionIndex.value == -1 ->
                            CommonUtils.getString(2131953113).uppercase()

                        currentQuestionIndex.value == quiz.questions.size ->
                            CommonUtils.getString(2131951753).uppercase()

                        // Reached for a question page; it assumes the index lies inside
                        // `questions`. A non-null `isCorrect` means the question has already been
                        // answered, so the label changes from the submit label to another one.
                        quiz.questions[currentQuestionIndex.value].isCorrect != null ->
                            CommonUtils.getString(2131951919).uppercase()

                        else ->
                            CommonUtils.getString(2131953137).uppercase()
                    }
                    // The same button serves every page. `QuizAttendanceAction` decides what a
                    // click does, from the quiz, the navigation action and the index, action,
                    // dialog and result states it is given.
                    PrimaryButton(
                        text = buttonText,
                        onClick = QuizAttendanceAction(
                            context,
                            quiz,
                            navigateAction,
                            onFinish,
                            onIndexChange,
                            session,
                            currentQuestionIndex as MutableState<Any?>,
                            actionState as MutableState<Any?>,
                            dialogState as MutableState<Any?>,
                            viewModel,
                            resultState as MutableState<Any?>
                        ),
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}
