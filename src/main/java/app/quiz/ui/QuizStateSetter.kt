package app.quiz.ui

import com.lordazo.features.stafftraining.domain.Quiz
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Stores the given quiz in the holder.
 */
fun assignQuiz(target: Ref.ObjectRef<Quiz?>, quiz: Quiz): suspend CoroutineScope.() -> Unit = {
    target.element = quiz
}
