/*
 * Models an appraisal as plain data classes with no behaviour of their own. An Appraisal wraps a
 * list of AppraisalItem records. Each item carries its review setup (questionnaires whose inputs
 * can nest further questionnaires), its scored sections and a free-form answers map. The
 * FormReviewSetup, Rating and Signature classes use var properties with defaults, so they can be
 * built empty and filled later, while most other classes are read-only.
 */
package com.lordazo.features.appraisal.domain.model

data class Appraisal(
    val appraisalList: List<AppraisalItem>
) {
    /**
     * The answers property is the only var on an item, and it can be replaced as a whole. Its
     * values are typed Any, so readers must check or cast each entry before use.
     */
    data class AppraisalItem(
        val id: String,
        val appraisalStage: String,
        val status: String,
        val createdTime: String,
        val createdByName: String,
        val clientId: String,
        val name: String,
        val type: String,
        val associateName: String,
        val assignmentId: String,
        val originalAppraisalId: String,
        val peers: List<String>,
        val sections: List<Section>,
        var answers: Map<String, Any>,
        val formReviewSetup: FormReviewSetup,
        val rejectionRemarks: String,
        val lastModifiedByName: String,
        val nextApprovers: List<String>
    ) {
        /**
         * Every property has a default, so FormReviewSetup() with no arguments gives empty lists,
         * zero peer bounds and an empty selection string.
         */
        data class FormReviewSetup(
            var peerAssessment: List<String> = emptyList(),
            var selfAssessment: List<String> = emptyList(),
            var peerMaxNumber: Int = 0,
            var peerMinNumber: Int = 0,
            var peerSelection: String = "",
            var scope: List<String> = emptyList(),
            var questionnaires: List<Questionnaire> = emptyList()
        ) {
            data class Questionnaire(
                val compulsory: Boolean,
                val title: String,
                val addHoverText: Boolean,
                val hoverText: String,
                val inputs: List<Input>
            ) {
                /**
                 * fieldList holds Questionnaire objects, which hold Input lists in turn, so a form
                 * can nest to any depth. Code that walks it must recurse and stop where fieldList
                 * is empty.
                 */
                data class Input(
                    val fieldName: String,
                    val inputType: String,
                    val inputValue: List<String>,
                    val fieldList: List<Questionnaire>
                )
            }
        }

        data class Section(
            val balancedScorecard: List<BalancedScorecard>,
            val description: String,
            val image: String,
            val sectionMode: String,
            val title: String,
            val weight: Int,
            val ratingScore: Rating,
            val ratingStar: Rating,
            val text: String,
            val signature: Signature
        ) {

            /**
             * Score fields are Double, while weight and minMax are Int.
             */
            data class BalancedScorecard(
                val actualScore: Double,
                val actualYearEndScore: Double,
                val goal: String,
                val managerMidYearScore: Double,
                val managerRemarks: String,
                val managerYearEndScore: Double,
                val minMax: Int,
                val overallScore: Double,
                val overallScoreYearEnd: Double,
                val remarks: String,
                val target: String,
                val targetFullScore: Double,
                val unit: String,
                val weight: Int
            )

            /**
             * With every default left in place, the Rating has no half steps, a zero max score,
             * zero stars and no summaries.
             */
            data class Rating(
                var allowHalf: Boolean = false,
                var maxScore: Double = 0.0,
                var maxStarNumber: Int = 0,
                var summaries: List<Summary> = emptyList()
            ) {
                data class Summary(
                    val actualScore: Double,
                    val details: String,
                    val managerMidYearScore: Double,
                    val managerRemarks: String,
                    val managerYearEndScore: Double,
                    val rating: Int,
                    val ratingYearEnd: Int,
                    val remarks: String,
                    val summary: String,
                    val weightage: Int
                )
            }

            /**
             * noOfSignatureBoxes and the size of signatures are stored separately, and nothing in
             * this class keeps them equal.
             */
            data class Signature(
                var noOfSignatureBoxes: Int = 0,
                var signatures: List<SignatureContent> = emptyList()
            ) {
                data class SignatureContent(
                    val remarks: String,
                    val signature: String
                )
            }
        }
    }
}
