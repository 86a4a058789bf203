/*
 * Models a nested candidates, content and parts response and converts it, level by level, into the
 * domain Gemini model.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.Gemini
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeminiResponse(
    val candidates: List<CandidateResponse>?
) {
    @JsonClass(generateAdapter = true)
    data class CandidateResponse(
        val content: ContentResponse?
    ) {
        @JsonClass(generateAdapter = true)
        data class ContentResponse(
            val parts: List<PartResponse>?
        ) {
            @JsonClass(generateAdapter = true)
            data class PartResponse(
                val text: String?
            ) {
                fun toPart(): Gemini.Candidate.Content.Part = 
                    Gemini.Candidate.Content.Part(text ?: "")
            }

            fun toContent(): Gemini.Candidate.Content = 
                Gemini.Candidate.Content(parts?.map { it.toPart() } ?: emptyList())
        }

        /**
         * Each level substitutes an empty list or empty content for null, so a response with no
         * candidates maps to a Gemini holding an empty list instead of failing.
         */
        fun toCandidate(): Gemini.Candidate = 
            Gemini.Candidate(content?.toContent() ?: Gemini.Candidate.Content(emptyList()))
    }

    fun toGemini(): Gemini = 
        Gemini(candidates?.map { it.toCandidate() } ?: emptyList())
}
