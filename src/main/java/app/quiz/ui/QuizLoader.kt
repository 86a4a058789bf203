package app.quiz.ui

import errors.handleError as setError
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Quiz
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Publishes the quiz to the view model's state after a short delay; failures are reported to the same state.
 */
fun quizLoadJob(viewModel: QuizViewModel, quiz: Quiz): suspend CoroutineScope.() -> Unit = {
    try {
        delay(500L)
        val loadedQuiz = Ref.ObjectRef<Quiz?>()
        // The holder carries the value out of the IO block, which only stores the reference.
        withContext(Dispatchers.IO, assignQuiz(loadedQuiz, quiz))
        viewModel.uiState.value = UIState(false, data = loadedQuiz.element)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Cancellation is rethrown above; other failures are routed to setError.
        setError(e, viewModel.uiState)
    }
}
