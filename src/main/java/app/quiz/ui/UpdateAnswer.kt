package app.quiz.ui

import com.lordazo.features.stafftraining.domain.Quiz

/**
 * The quiz with question (at index) answered by value: a short answer's text, or a tapped option,
 * which is picked or, when picked already, unpicked (a question may have several right options).
 */
fun UpdateAnswer(question: Quiz.Question, quiz: Quiz, index: Int, value: Any): Quiz {
    when (value) {
        is String -> question.answer = value
        is Quiz.Question.Answer -> value.choosed = !value.choosed
    }
    return quiz
}
