package app.quiz.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.types.SessionStatus
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.ProgressRequest
import com.lordazo.features.stafftraining.domain.Quiz
import kotlinx.coroutines.launch

/**
 * The quiz screen's view model: the open quiz ([quizLoadJob] publishes it), the answers picked on
 * it, and the progress that grading a question ([QuizAttendanceAction]) and finishing the quiz
 * send. The training API declares no endpoint, so progress goes to the open quiz, as the course
 * screen's does (CourseLoadState). The quiz pieces name it ProgressSubmitter too.
 */
class QuizViewModel : ViewModel() {
    /**
     * The open quiz. Answers and grades change its questions in place, so each change is published
     * as a copy: the screen's parts take a new quiz and draw it again.
     */
    val uiState = mutableStateOf(UIState<Quiz>(), neverEqualPolicy())

    /** Loads quiz into the screen. */
    fun openQuiz(quiz: Quiz, context: Context) {
        uiState.value = UIState(isLoading = true)
        viewModelScope.launch(block = quizLoadJob(this, quiz))
    }

    /** Publishes the quiz that an answer changed (UpdateAnswer's result). */
    fun submit(quiz: Quiz) {
        uiState.value = UIState(data = quiz.copy())
    }

    fun onOptionSelected(quiz: Any?) = submit(quiz as Quiz)

    /** The result page's report: the quiz is completed. */
    fun onAnswerSubmitted(quiz: Quiz) =
        submitProgress(ProgressRequest(questions = quiz.questions.toMutableList(), status = SessionStatus.COMPLETED.value, quizId = quiz.id))

    fun submitProgress(request: ProgressRequest) {
        viewModelScope.launch { updateProgress(request) }
    }

    /** The open quiz takes the request's graded questions and its status. */
    suspend fun updateProgress(request: ProgressRequest) {
        val quiz = uiState.value.data ?: return
        if (quiz.id != request.quizId) return
        request.questions?.let { quiz.questions = it }
        request.status?.let { quiz.status = it }
        uiState.value = UIState(data = quiz.copy())
    }
}

typealias ProgressSubmitter = QuizViewModel
