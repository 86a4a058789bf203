/*
 * Response shape holding optional candidates, each with content made of parts whose text may be
 * null.
 */
package com.lordazo.features.core.domain.model

data class Gemini(
    val candidates: List<Candidate>?
){
    data class Candidate(
        val content: Content
    ) {
        data class Content(
            val parts: List<Part>
        ) {
            data class Part(
                val text: String?
            )
        }
    }
}
