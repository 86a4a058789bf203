package app.appraisal.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.FieldValueUpdater
import app.appraisal.load.QuestionType
import com.lordazo.features.appraisal.domain.model.Appraisal.AppraisalItem.FormReviewSetup.Questionnaire
import java.util.Locale

/**
 * The inputs of an appraisal's questionnaires, each through the first commit's question body for its
 * type (RatingOrTextQuestionContent, RadioQuestionContent, CheckboxQuestionContent); the form that
 * picks them (AppraisalFormScreen's sections) waits for its pieces. Each change goes through
 * FieldValueUpdater into [answers]; a table's (ADD_BUTTON) fields go into its rows, a list under the
 * table's field name, one more row each time the last one is filled. Other types show their answer.
 */
fun LazyListScope.questionnaireInputs(
    questionnaires: List<Questionnaire>,
    answers: MutableState<Map<String, Any?>>,
    enabled: Boolean,
    parentFieldName: String? = null,
    row: Int? = null,
) {
    for (questionnaire in questionnaires) {
        if (parentFieldName == null) {
            item { Text(questionnaire.title, Modifier.padding(top = 12.dp), style = MaterialTheme.typography.subtitle1) }
        }
        for (input in questionnaire.inputs) {
            val type = input.inputType.lowercase(Locale.ROOT)
            fun isType(questionType: QuestionType) = type == questionType.value.lowercase(Locale.ROOT)
            if (isType(QuestionType.ADD_BUTTON)) {
                val rows = (answers.value[input.fieldName] as? List<*>)?.size ?: 0
                for (index in 0..rows) {
                    questionnaireInputs(input.fieldList, answers, enabled, input.fieldName, index)
                }
                continue
            }
            item {
                val values = if (parentFieldName == null) answers.value
                    else ((answers.value[parentFieldName] as? List<*>)?.getOrNull(row ?: 0) as? Map<*, *>).orEmpty()
                val value = values[input.fieldName]
                val onChange = FieldValueUpdater(answers.value, { changed: Any? ->
                    @Suppress("UNCHECKED_CAST")
                    answers.value = changed as Map<String, Any?>
                }, answers.value, 0)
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
                if (content != null) {
                    key(type) { content.invoke(currentComposer, 0) }
                } else {
                    Text("${input.fieldName}: ${value ?: ""}", Modifier.padding(horizontal = 15.dp, vertical = 10.dp))
                }
            }
        }
    }
}
