package app.quiz.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Quiz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Counts the remaining quiz time down once per second while the quiz is running.
 */
fun quizCountdown(
    showToast: (String) -> Unit,
    context: Context,
    onTimeUp: () -> Unit,
    onIndexChange: (Int) -> Unit,
    isQuizRunning: MutableState<Boolean>,
    elapsedSeconds: MutableState<Long>,
    state: MutableState<UIState<Quiz>>,
): suspend CoroutineScope.() -> Unit = {
    while (isQuizRunning.value) {
        // The value drops before the one-second wait, so the first decrement is immediate.
        elapsedSeconds.value = elapsedSeconds.value - 1L
        delay(1000L)
        // Exact comparisons: each fires once as the count passes that value, and never if counting
        // starts below it.
        if (elapsedSeconds.value == 30L) {
            showToast(context.getString(2131953337))
        }
        if (elapsedSeconds.value == 0L) {
            onTimeUp()
            // Move the index past the last question
            onIndexChange(state.value.data?.questions?.size ?: 0)
        }
    }
}
