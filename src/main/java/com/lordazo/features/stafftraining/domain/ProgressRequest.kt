/*
 * Mutable record whose nine fields all default to null, so any subset of keys can be read. Moshi
 * codegen pairs it with ProgressRequestJsonAdapter in the same package.
 */
package com.lordazo.features.stafftraining.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressRequest(
    var questions: MutableList<Quiz.Question>? = null,
    var duration: Int? = null,
    var courseProgress: Int? = null,
    var quizProgress: Int? = null,
    var status: String? = null,
    var employeeRemarks: String? = null,    // 备注
    var trainingProgressId: String? = null,
    var moduleId: String? = null,
    var quizId: String? = null
)
