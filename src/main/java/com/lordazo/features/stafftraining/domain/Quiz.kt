/*
 * Holds a parcelable staff-training quiz with its nested questions and answer choices, and derives
 * scores and a validity check from them. finalScore and maxScore are recomputed from the questions
 * list on every read, so changes to isCorrect or to questions show up at once. isValid compares
 * the current time with the parsed date strings and picks its rule by status and time constraint.
 */
package com.lordazo.features.stafftraining.domain

import android.os.Parcelable
import app.types.SessionStatus
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.staffcore.domain.model.HoursMinutes
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class Quiz(
    val id: String,
    val quizName: String,
    val quizScore: Int,
    val description: String,
    val totalQuestions: Int,
    val timeConstraint: HoursMinutes,
    var status: String,
    val startDate: String,
    val endDate: String,
    val endTime: String,
    val scoreQuiz: Boolean,
    var statementOfAttainment: String,
    var localStatementOfAttainmentAttachment: Attachment? = null,
    var certificateExpiryDate: String,
    var dateOfAttainment: String,
    var questions: List<Question>
) : Parcelable {

    /**
     * Adds a question's score only when isCorrect is exactly true; false and null both add 0. For
     * example, scores 2, 3 and 5 with the first and third correct give 7.
     */
    val finalScore: Int
        get() {
            var total = 0
            questions.forEach { question ->
                total += if (question.isCorrect == true) {
                    question.score
                } else {
                    0
                }
            }
            return total
        }

    /**
     * Sums every question's score whatever its isCorrect value.
     */
    val maxScore: Int get() = questions.sumOf { question ->
            question.score
        }

    // Completed quizzes are always valid; ongoing timed quizzes until their end time;
    // all others only between the start and end dates.
    fun isValid(): Boolean {
        val currentDate = LocalDateTime.now()
        val startDateUtils = DateTimeUtils.parseLocalDateTime(startDate)
        val endDateUtils = DateTimeUtils.parseLocalDateTime(endDate)
        val endTimeUtils = DateTimeUtils.parseLocalDateTime(endTime)

        // Status is matched against the SessionStatus values ignoring case.
        return if (status.equals(SessionStatus.COMPLETED.value, ignoreCase = true)) {
            true
        } else if (status.equals(SessionStatus.ONGOING.value, ignoreCase = true) && (timeConstraint.hours != 0 || timeConstraint.minutes != 0)) {
            currentDate < endTimeUtils
        } else {
            // Both bounds are strict, so the exact start or end instant is invalid.
            currentDate.isAfter(startDateUtils) && currentDate.isBefore(endDateUtils)
        }
    }

    @Parcelize
    data class Question(
        var answer: String,
        val answerType: String,
        var answers: List<Answer>,
        val explanation: String,
        var isCorrect: Boolean?,
        val keywords: List<String>,
        val number: Int,
        val question: String,
        val score: Int
    ) : Parcelable {
        @Parcelize
        data class Answer(
            val answer: String,
            var choosed: Boolean,
            val correctAnswer: Boolean,
            val image: String
        ) : Parcelable
    }
}
