package app.leave

import androidx.compose.foundation.lazy.LazyListScope
import app.compose.lambda.ListItemInvoker
import app.home.QuizRow
import app.navigation.routes.NavActionHandler

/**
 * DispatchLambda's kind 26, the quiz list: one QuizRow per quiz, each opening its quiz through
 * onQuizClick.
 */
class QuizListRows(private val quizzes: List<*>, private val onQuizClick: NavActionHandler) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val row = QuizRow(quizzes, onQuizClick)
        scope.items(quizzes.size, null, ListItemInvoker(28, quizzes)) { index -> row.Render(index) }
    }
}
