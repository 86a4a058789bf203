package app.leave.ui2

import app.types.QuestionType
import app.types.SessionStatus
import com.lordazo.features.staffcore.domain.model.HoursMinutes
import com.lordazo.features.stafftraining.domain.Quiz
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Fills [quizzes] with the built-in sample quiz, as [seedCourses] fills the courses (the training
 * API declares no endpoint for either): a multiple choice and a short answer question, with no time
 * limit, open until the end of 2030.
 */
fun seedQuizzes(quizzes: Ref.ObjectRef<List<Quiz>>) {
    fun answer(text: String, correct: Boolean) = Quiz.Question.Answer(text, false, correct, "")
    val question = Quiz.Question(
        "", QuestionType.MULTIPLE_CHOICE.value, listOf(answer("Water", false), answer("Foam", true)),
        "Water spreads burning oil, while foam smothers it.", null, emptyList(), 1, "What puts out an oil fire?", 2
    )
    val question1 = Quiz.Question(
        "", QuestionType.SHORT_ANSWER.value, emptyList(), "A water extinguisher is red.", null, listOf("red"), 2,
        "What colour is a water extinguisher?", 3
    )
    quizzes.element = listOf(
        Quiz(
            id = UUID.randomUUID().toString(),
            quizName = "Fire Safety",
            quizScore = 0,
            description = "Two questions on putting out a small fire.",
            totalQuestions = 2,
            timeConstraint = HoursMinutes(),
            status = SessionStatus.SCHEDULED.value,
            startDate = "2025-01-01T00:00:00.000+07:00",
            endDate = "2030-12-31T00:00:00.000+07:00",
            endTime = "",
            scoreQuiz = true,
            statementOfAttainment = "",
            certificateExpiryDate = "",
            dateOfAttainment = "",
            questions = listOf(question, question1),
        )
    )
}
