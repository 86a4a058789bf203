/*
 * Decodes the appraisal-list JSON payload into response classes and converts it into the
 * `Appraisal` domain model. Every response property is nullable, so a JSON key that is missing or
 * null decodes to null instead of failing. Each nested response class has one `to…` method that
 * swaps each null for an empty string, zero, false, an empty list or a default domain object, and
 * then calls the matching method on its children. The conversion starts at `toAppraisal` and walks
 * the whole tree eagerly in one pass. The decoded response objects are not changed, and no state
 * is kept between calls.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.lordazo.features.appraisal.domain.model.Appraisal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * Moshi code generation builds a compile-time adapter for this class, so decoding needs no
 * reflection. A payload whose `appraisalList` key is missing or null still decodes, and it
 * converts to an `Appraisal` with no items.
 */
@JsonClass(generateAdapter = true)
data class AppraisalResponse(
    val appraisalList: List<AppraisalItemResponse>?
) {
    /**
     * Entry point for the domain conversion. `orEmpty` turns a null list into an empty list before
     * mapping, and the items keep their response order. For example, two items in the JSON give an
     * `Appraisal` holding two `AppraisalItem`s in the same order.
     */
    fun toAppraisal(): Appraisal = Appraisal(appraisalList.orEmpty().map { it.toAppraisalItem() })

    @JsonClass(generateAdapter = true)
    data class AppraisalItemResponse(
        @Json(name = "_id")
        val id: String?,
        @Json(name = "appraisalStage")
        val appraisalStage: String?,
        @Json(name = "status")
        val status: String?,
        @Json(name = "createdTime")
        val createdTime: String?,
        @Json(name = "createdByName")
        val createdByName: String?,
        @Json(name = "clientId")
        val clientId: String?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "type")
        val type: String?,
        @Json(name = "associateName")
        val associateName: String?,
        @Json(name = "assignmentId")
        val assignmentId: String?,
        @Json(name = "originalAppraisalId")
        val originalAppraisalId: String?,
        @Json(name = "peers")
        val peers: List<String>?,
        @Json(name = "sections")
        val sections: List<SectionResponse>?,
        @Json(name = "answers")
        val answers: Map<String, Any>?,
        @Json(name = "formReviewSetup")
        val formReviewSetup: FormReviewSetupResponse?,
        @Json(name = "rejectionRemarks")
        val rejectionRemarks: String?,
        @Json(name = "lastModifiedByName")
        val lastModifiedByName: String?,
        @Json(name = "nextApprovers")
        val nextApprovers: List<String>?
    ) {
        // Turns null scalars into empty strings and null lists into empty lists. A missing `id` is
        // replaced by a fresh random UUID string. That id is created on every call, so converting
        // the same id-less response twice gives two different ids. `answers` is copied into a new
        // mutable map, so edits to it later do not touch the decoded response. It holds whatever
        // JSON values Moshi decoded, so numbers inside it are Doubles. A missing `formReviewSetup`
        // falls back to the domain type's no-argument instance.
        fun toAppraisalItem(): Appraisal.AppraisalItem = Appraisal.AppraisalItem(
            id = id ?: UUID.randomUUID().toString(),
            appraisalStage = appraisalStage ?: "",
            status = status ?: "",
            createdTime = createdTime ?: "",
            createdByName = createdByName ?: "",
            clientId = clientId ?: "",
            name = name ?: "",
            type = type ?: "",
            associateName = associateName ?: "",
            assignmentId = assignmentId ?: "",
            originalAppraisalId = originalAppraisalId ?: "",
            peers = peers.orEmpty(),
            sections = sections.orEmpty().map { it.toSection() },
            answers = answers.orEmpty().toMutableMap(),
            formReviewSetup = formReviewSetup?.toFormReviewSetup() ?: Appraisal.AppraisalItem.FormReviewSetup(),
            rejectionRemarks = rejectionRemarks ?: "",
            lastModifiedByName = lastModifiedByName ?: "",
            nextApprovers = nextApprovers.orEmpty()
        )

        // Configuration for how an appraisal is reviewed: the self and peer assessment lists, the
        // peer count bounds, the peer selection, the scope and the questionnaires.
        @JsonClass(generateAdapter = true)
        data class FormReviewSetupResponse(
            @Json(name = "peerAssessment")
            val peerAssessment: List<String>?,
            @Json(name = "selfAssessment")
            val selfAssessment: List<String>?,
            @Json(name = "peerMaxNumber")
            val peerMaxNumber: Int?,
            @Json(name = "peerMinNumber")
            val peerMinNumber: Int?,
            @Json(name = "peerSelection")
            val peerSelection: String?,
            @Json(name = "scope")
            val scope: List<String>?,
            @Json(name = "questionnaires")
            val questionnaires: List<QuestionnaireResponse>?
        ) {
            // If `peerMaxNumber` or `peerMinNumber` is missing, it becomes 0. The result cannot
            // tell a missing bound from a real zero. For example, `{"peerMinNumber": 2}` gives a
            // minimum of 2 and a maximum of 0. Each questionnaire is converted in list order.
            fun toFormReviewSetup(): Appraisal.AppraisalItem.FormReviewSetup =
                Appraisal.AppraisalItem.FormReviewSetup(
                    peerAssessment = peerAssessment.orEmpty(),
                    selfAssessment = selfAssessment.orEmpty(),
                    peerMaxNumber = peerMaxNumber ?: 0,
                    peerMinNumber = peerMinNumber ?: 0,
                    peerSelection = peerSelection ?: "",
                    scope = scope.orEmpty(),
                    questionnaires = questionnaires.orEmpty().map { it.toQuestionnaire() }
                )

            // One questionnaire block. Its `inputs` can hold their own nested questionnaires
            // through `InputResponse.fieldList`, so this type and `InputResponse` refer to each
            // other.
            @JsonClass(generateAdapter = true)
            data class QuestionnaireResponse(
                @Json(name = "compulsory")
                val compulsory: Boolean?,
                @Json(name = "title")
                val title: String?,
                @Json(name = "addHoverText")
                val addHoverText: Boolean?,
                @Json(name = "hoverText")
                val hoverText: String?,
                @Json(name = "inputs")
                val inputs: List<InputResponse>?
            ) {
                // Missing flags become false and missing text becomes empty. Each input is
                // converted through `toInput`, which can call back into this method for nested
                // field lists. The recursion ends when it reaches an input with no `fieldList`.
                fun toQuestionnaire(): Appraisal.AppraisalItem.FormReviewSetup.Questionnaire =
                    Appraisal.AppraisalItem.FormReviewSetup.Questionnaire(
                        compulsory = compulsory ?: false,
                        title = title ?: "",
                        addHoverText = addHoverText ?: false,
                        hoverText = hoverText ?: "",
                        inputs = inputs.orEmpty().map { it.toInput() }
                    )

                // One field in a questionnaire. `inputValue` is a list of strings. `fieldList`
                // nests further questionnaires under this field, so the structure can be as deep
                // as the JSON.
                @JsonClass(generateAdapter = true)
                data class InputResponse(
                    @Json(name = "fieldName")
                    val fieldName: String?,
                    @Json(name = "inputType")
                    val inputType: String?,
                    @Json(name = "inputValue")
                    val inputValue: List<String>?,
                    @Json(name = "fieldList")
                    val fieldList: List<QuestionnaireResponse>?
                ) {
                    // Null values turn into empty values. Each `fieldList` entry is mapped back
                    // through `toQuestionnaire`, which keeps the nesting. For example, an input
                    // holding one questionnaire, which holds one input, gives the same two levels
                    // in the domain model.
                    fun toInput(): Appraisal.AppraisalItem.FormReviewSetup.Questionnaire.Input =
                        Appraisal.AppraisalItem.FormReviewSetup.Questionnaire.Input(
                            fieldName = fieldName ?: "",
                            inputType = inputType ?: "",
                            inputValue = inputValue.orEmpty(),
                            fieldList = fieldList.orEmpty().map { it.toQuestionnaire() }
                        )
                }
            }
        }

        // One section of an appraisal form. The same response shape carries a balanced scorecard,
        // a score rating, a star rating, free text and signature data. Any of these may be absent.
        @JsonClass(generateAdapter = true)
        data class SectionResponse(
            @Json(name = "balancedScorecard")
            val balancedScorecard: List<BalancedScorecardResponse>?,
            @Json(name = "description")
            val description: String?,
            @Json(name = "image")
            val image: String?,
            @Json(name = "sectionMode")
            val sectionMode: String?,
            @Json(name = "title")
            val title: String?,
            @Json(name = "weight")
            val weight: Int?,
            @Json(name = "ratingScore")
            val ratingScore: RatingResponse?,
            @Json(name = "ratingStar")
            val ratingStar: RatingResponse?,
            @Json(name = "text")
            val text: String?,
            @Json(name = "signature")
            val signature: SignatureResponse?
        ) {
            /**
             * Both `ratingScore` and `ratingStar` decode through `RatingResponse`, and each falls
             * back to its own default `Rating` when missing. A missing `signature` becomes a
             * default `Signature`, and a missing `weight` becomes 0. Scorecard rows keep their
             * JSON order.
             */
            fun toSection(): Appraisal.AppraisalItem.Section = Appraisal.AppraisalItem.Section(
                balancedScorecard = balancedScorecard.orEmpty().map { it.toBalancedScorecard() },
                description = description ?: "",
                image = image ?: "",
                sectionMode = sectionMode ?: "",
                title = title ?: "",
                weight = weight ?: 0,
                ratingScore = ratingScore?.toRating() ?: Appraisal.AppraisalItem.Section.Rating(),
                ratingStar = ratingStar?.toRating() ?: Appraisal.AppraisalItem.Section.Rating(),
                text = text ?: "",
                signature = signature?.toSignature() ?: Appraisal.AppraisalItem.Section.Signature()
            )

            /**
             * The signature block of a section: how many signature boxes there are and the
             * signatures collected so far.
             */
            @JsonClass(generateAdapter = true)
            data class SignatureResponse(
                @Json(name = "noOfSignatureBoxes")
                val noOfSignatureBoxes: Int?,
                @Json(name = "signatures")
                val signatures: List<SignatureContentResponse>?
            ) {
                // `noOfSignatureBoxes` and the size of `signatures` are copied independently, and
                // neither is checked against the other. For example, 3 boxes with one signature
                // stays as 3 boxes and a one-item list.
                fun toSignature(): Appraisal.AppraisalItem.Section.Signature =
                    Appraisal.AppraisalItem.Section.Signature(
                        noOfSignatureBoxes = noOfSignatureBoxes ?: 0,
                        signatures = signatures.orEmpty().map { it.toSignatureContent() }
                    )

                // One collected signature together with its remark, both carried as strings
                // exactly as received.
                @JsonClass(generateAdapter = true)
                data class SignatureContentResponse(
                    @Json(name = "remarks")
                    val remarks: String?,
                    @Json(name = "signature")
                    val signature: String?
                ) {
                    // Each missing value becomes an empty string, so a signature that has not been
                    // filled in still converts without error.
                    fun toSignatureContent(): Appraisal.AppraisalItem.Section.Signature.SignatureContent =
                        Appraisal.AppraisalItem.Section.Signature.SignatureContent(
                            remarks = remarks ?: "",
                            signature = signature ?: ""
                        )
                }
            }

            @JsonClass(generateAdapter = true)
            data class BalancedScorecardResponse(
                @Json(name = "actualSCore")
                val actualScore: Double?,
                @Json(name = "actualYearEndScore")
                val actualYearEndScore: Double?,
                @Json(name = "goal")
                val goal: String?,
                @Json(name = "managerMidYearScore")
                val managerMidYearScore: Double?,
                @Json(name = "managerRemarks")
                val managerRemarks: String?,
                @Json(name = "managerYearEndScore")
                val managerYearEndScore: Double?,
                @Json(name = "minMax")
                val minMax: Int?,
                @Json(name = "overallScore")
                val overallScore: Double?,
                @Json(name = "overallScoreYearEnd")
                val overallScoreYearEnd: Double?,
                @Json(name = "remarks")
                val remarks: String?,
                @Json(name = "target")
                val target: String?,
                @Json(name = "targetFullScore")
                val targetFullScore: Double?,
                @Json(name = "unit")
                val unit: String?,
                @Json(name = "weight")
                val weight: Int?
            ) {
                /**
                 * Missing scores become 0.0, missing integers become 0, and missing text becomes
                 * empty. After conversion, a score that was never sent looks the same as a real
                 * score of zero.
                 */
                fun toBalancedScorecard(): Appraisal.AppraisalItem.Section.BalancedScorecard =
                    Appraisal.AppraisalItem.Section.BalancedScorecard(
                        actualScore = actualScore ?: 0.0,
                        actualYearEndScore = actualYearEndScore ?: 0.0,
                        goal = goal ?: "",
                        managerMidYearScore = managerMidYearScore ?: 0.0,
                        managerRemarks = managerRemarks ?: "",
                        managerYearEndScore = managerYearEndScore ?: 0.0,
                        minMax = minMax ?: 0,
                        overallScore = overallScore ?: 0.0,
                        overallScoreYearEnd = overallScoreYearEnd ?: 0.0,
                        remarks = remarks ?: "",
                        target = target ?: "",
                        targetFullScore = targetFullScore ?: 0.0,
                        unit = unit ?: "",
                        weight = weight ?: 0
                    )
            }

            /**
             * Settings for one rating scale: whether half steps are allowed, the maximum score,
             * the maximum star count, and the per-level summaries.
             */
            @JsonClass(generateAdapter = true)
            data class RatingResponse(
                @Json(name = "allowHalf")
                val allowHalf: Boolean?,
                @Json(name = "maxScore")
                val maxScore: Double?,
                @Json(name = "maxStarNumber")
                val maxStarNumber: Int?,
                @Json(name = "summaries")
                val summaries: List<SummaryResponse>?
            ) {
                /**
                 * Missing values give `allowHalf` false, `maxScore` 0.0 and `maxStarNumber` 0.
                 * Summaries keep their JSON order.
                 */
                fun toRating(): Appraisal.AppraisalItem.Section.Rating =
                    Appraisal.AppraisalItem.Section.Rating(
                        allowHalf = allowHalf ?: false,
                        maxScore = maxScore ?: 0.0,
                        maxStarNumber = maxStarNumber ?: 0,
                        summaries = summaries.orEmpty().map { it.toSummary() }
                    )

                /**
                 * One summary entry under a rating. It holds the rating values, the mid-year and
                 * year-end manager scores, remarks and a weightage.
                 */
                @JsonClass(generateAdapter = true)
                data class SummaryResponse(
                    @Json(name = "actualScore")
                    val actualScore: Double?,
                    @Json(name = "details")
                    val details: String?,
                    @Json(name = "managerMidYearScore")
                    val managerMidYearScore: Double?,
                    @Json(name = "managerRemarks")
                    val managerRemarks: String?,
                    @Json(name = "managerYearEndScore")
                    val managerYearEndScore: Double?,
                    @Json(name = "rating")
                    val rating: Int?,
                    @Json(name = "ratingYearEnd")
                    val ratingYearEnd: Int?,
                    @Json(name = "remarks")
                    val remarks: String?,
                    @Json(name = "summary")
                    val summary: String?,
                    @Json(name = "weightage")
                    val weightage: Int?
                ) {
                    // Each null becomes 0, 0.0 or an empty string, depending on the property's
                    // type. For example, a summary sent as `{"rating": 4}` converts with `rating`
                    // 4, `ratingYearEnd` 0 and all text fields empty.
                    fun toSummary(): Appraisal.AppraisalItem.Section.Rating.Summary =
                        Appraisal.AppraisalItem.Section.Rating.Summary(
                            actualScore = actualScore ?: 0.0,
                            details = details ?: "",
                            managerMidYearScore = managerMidYearScore ?: 0.0,
                            managerRemarks = managerRemarks ?: "",
                            managerYearEndScore = managerYearEndScore ?: 0.0,
                            rating = rating ?: 0,
                            ratingYearEnd = ratingYearEnd ?: 0,
                            remarks = remarks ?: "",
                            summary = summary ?: "",
                            weightage = weightage ?: 0
                        )
                }
            }
        }
    }
}
