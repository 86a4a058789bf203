package app.appraisal.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.FieldValueUpdater
import app.appraisal.load.QuestionType
import com.lordazo.features.appraisal.domain.model.Appraisal.AppraisalItem.FormReviewSetup.Questionnaire
import java.util.Locale

/**
 * An appraisal section's questionnaire form, as AppraisalDetailContent calls it: each questionnaire's
 * title and its inputs, each through the first commit's question body for its type
 * (RatingOrTextQuestionContent, RadioQuestionContent, CheckboxQuestionContent); other types show their
 * answer. A change goes through FieldValueUpdater, which hands [onAnswerChange] the new answers; a
 * table's (ADD_BUTTON) fields go into its rows, a list under the table's field name, one more row
 * each time the last one is filled. [onAction], the section's action (ActionHandler kind 9, which
 * waits), isn't called here.
 */
@Composable
fun questionnaireForm(
    modifier: Modifier,
    questionnaires: List<Questionnaire>,
    answers: Map<String, Any?>,
    editable: Boolean,
    onAction: Any?,
    onAnswerChange: (Any?) -> Unit,
) {
    Column(modifier) { QuestionnaireInputs(questionnaires, answers, editable, onAnswerChange, null, null) }
}

@Composable
private fun QuestionnaireInputs(
    questionnaires: List<Questionnaire>,
    answers: Map<String, Any?>,
    enabled: Boolean,
    onAnswerChange: (Any?) -> Unit,
    parentFieldName: String?,
    row: Int?,
) {
    for (questionnaire in questionnaires) {
        if (parentFieldName == null) {
            Text(questionnaire.title, Modifier.padding(top = 12.dp), style = MaterialTheme.typography.subtitle1)
        }
        for (input in questionnaire.inputs) {
            val type = input.inputType.lowercase(Locale.ROOT)
            fun isType(questionType: QuestionType) = type == questionType.value.lowercase(Locale.ROOT)
            if (isType(QuestionType.ADD_BUTTON)) {
                val rows = (answers[input.fieldName] as? List<*>)?.size ?: 0
                for (index in 0..rows) {
                    QuestionnaireInputs(input.fieldList, answers, enabled, onAnswerChange, input.fieldName, index)
                }
                continue
            }
            val values = if (parentFieldName == null) answers
                else ((answers[parentFieldName] as? List<*>)?.getOrNull(row ?: 0) as? Map<*, *>).orEmpty()
            val value = values[input.fieldName]
            val onChange = FieldValueUpdater(answers, onAnswerChange, answers, 0)
            val required = questionnaire.compulsory
            val content: Function2<androidx.compose.runtime.Composer, Int, Unit>? = when {
                isType(QuestionType.RATING_3_STARS) || isType(QuestionType.RATING_5_STARS) || isType(QuestionType.RATING_10_STARS) ->
                    RatingOrTextQuestionContent(enabled, input.inputType, value as? String, onChange, input.fieldName, parentFieldName, row, input.fieldName, required)
                isType(QuestionType.INPUT_TEXT) || isType(QuestionType.INPUT_NUMBER) ->
                    RatingOrTextQuestionContent(input.inputType, value as? String, enabled, required, input.fieldName, onChange, input.fieldName, parentFieldName, row)
                isType(QuestionType.RADIO_BUTTON) ->
                    RadioQuestionContent(onChange, input, row, input.fieldName, value as? String ?: "", input.fieldName, parentFieldName, enabled, required)
                isType(QuestionType.CHECK_BOX) -> @Suppress("UNCHECKED_CAST") CheckboxQuestionContent(
                    enabled, input, input.fieldName, required, (value as? List<String>).orEmpty(),
                    values as Map<String, String>, input.fieldName, onChange, parentFieldName, row)
                else -> null
            }
            // A Box, so that the bodies' column weight (made for a bounded column) doesn't size them.
            if (content != null) {
                key(parentFieldName, row, input.fieldName, type) { Box { content.invoke(currentComposer, 0) } }
            } else {
                Text("${input.fieldName}: ${value ?: ""}", Modifier.padding(horizontal = 15.dp, vertical = 10.dp))
            }
        }
    }
}
