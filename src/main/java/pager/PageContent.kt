/*
 * Serves as the content of every page of the form screen's pager. It implements Function4 so it
 * can be handed over as the pager's page lambda, and invoke runs the composable Page. Page reads
 * formState, which must hold a UIState. While that loads it shows a spinner, and once data is a
 * map it shows either the fields or the approvers. Answers are never written into body directly.
 * Each edit builds a new body map from the current one and hands it to viewModel.refreshHandler,
 * and the fields read their values back from body on the next composition.
 */
package pager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.form.RerouteViewModel
import app.types.FormFieldType
import app.types.FormMode
import com.lordazo.features.core.domain.model.UIState

/**
 * A page of the form screen's pager. Page 0 holds the form's fields, grouped as the loaded form
 * ([formState]'s fields) gives them, each filled from and written to the answers of the body that
 * submit sends ([body], through the view model's refreshHandler); page 1 lists the form's approvers,
 * level by level. Nothing is editable while the form is only viewed, or when [readOnly] says the
 * session's user has already decided on it.
 */
class PageContent(
    private val readOnly: () -> Any,
    private val mode: String,
    private val session: SessionStore,
    private val viewModel: RerouteViewModel,
    private val body: MutableState<*>,
    private val formState: MutableState<*>,
    private val approversState: MutableState<*>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    /**
     * Runs Page within the caller's composition by calling the composable lambda's JVM form with
     * the caller's composer. Only the page index is used from the pager's arguments.
     */
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Page(page) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Page(page: Int) {
        // Throws if formState holds anything but a UIState.
        val state = formState.value as UIState<*>
        val form = state.data as? Map<String, Any?>
        // While loading, a centred spinner shows. When loading has finished but data isn't a map,
        // the column stays empty.
        if (state.isLoading || form == null) {
            Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                if (state.isLoading) CircularProgressIndicator(Modifier.padding(24.dp))
            }
            return
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // Any page other than 0 shows the approvers.
            if (page == 0) Fields(form) else Approvers(form)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Fields(form: Map<String, Any?>) {
        // Only a Boolean true from readOnly locks the fields. Any other value, null included,
        // leaves them editable unless the mode is view.
        val editable = mode != FormMode.VIEW.value && readOnly() != true
        // A missing body or answers entry reads as an empty map, so every field starts blank.
        val answers = ((body.value as? Map<String, Any?>)?.get("answers") as? Map<String, Any?>).orEmpty()
        // Keeps every other key of the current body and replaces only "answers". With answers
        // {a=1}, answer("b", 2) sends answers {a=1, b=2}. The answers merged are the ones read at
        // composition.
        fun answer(name: String, value: Any?) {
            val current = (body.value as? Map<String, Any?>).orEmpty()
            viewModel.refreshHandler(current + ("answers" to answers + (name to value)))
        }
        for (group in (form["fields"] as? List<Map<String, Any?>>).orEmpty()) {
            // A group's compulsory flag marks every input in that group with " *". There is no
            // flag per input.
            val required = group["compulsory"] as? Boolean ?: false
            (group["title"] ?: group["label"])?.let { Text(it.toString(), fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 12.dp)) }
            for (input in (group["inputs"] as? List<Map<String, Any?>>).orEmpty()) {
                // Inputs without a fieldName all share the key "", so they read and overwrite the
                // same answer.
                val name = input["fieldName"] as? String ?: ""
                // The label falls back to fieldLabel and then to the field name.
                val label = (input["label"] ?: input["fieldLabel"] ?: name).toString() + if (required) " *" else ""
                val options = (input["inputValue"] as? List<*>).orEmpty().map { it.toString() }
                // The type is lowercased before it is compared with the FormFieldType values.
                // Unknown or missing types fall through to a free text field.
                when ((input["inputType"] as? String ?: "").lowercase()) {
                    // Dropdowns are drawn as radio lists too. An option is selected when the
                    // stored answer equals its text. The radio has no onClick of its own, so the
                    // whole row takes the tap.
                    FormFieldType.DROPDOWN.value, FormFieldType.RADIO_BUTTON.value -> {
                        Text(label, modifier = Modifier.padding(top = 8.dp))
                        for (option in options) Row(
                            Modifier.fillMaxWidth().clickable(enabled = editable) { answer(name, option) },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = answers[name] == option, onClick = null, enabled = editable)
                            Text(option)
                        }
                    }
                    FormFieldType.CHECKBOX.value -> {
                        Text(label, modifier = Modifier.padding(top = 8.dp))
                        // Checkbox answers are stored as a list of the ticked option texts.
                        val checked = (answers[name] as? List<*>).orEmpty()
                        for (option in options) Row(
                            Modifier.fillMaxWidth().clickable(enabled = editable) {
                                // Toggles the option. With ["A"], a tap on "B" sends ["A", "B"]
                                // and a tap on "A" sends [].
                                answer(name, if (option in checked) checked - option else checked + option)
                            },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Checkbox(checked = option in checked, onCheckedChange = null, enabled = editable)
                            Text(option)
                        }
                    }
                    // Only the number of entries stored under the name is shown, and nothing here
                    // edits them.
                    FormFieldType.ADD_BUTTON.value -> Text("$label: ${(answers[name] as? List<*>).orEmpty().size}")
                    FormFieldType.TITLE.value, FormFieldType.DESCRIPTION.value -> Text(label, modifier = Modifier.padding(top = 8.dp))
                    else -> OutlinedTextField(
                        value = answers[name] as? String ?: "",
                        onValueChange = { answer(name, it) },
                        label = { Text(label) },
                        enabled = editable,
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    )
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Approvers(form: Map<String, Any?>) {
        // The body's multiLevelApprovers, once set, wins over the loaded form's. Levels show in
        // the map's own iteration order.
        val levels = (((body.value as? Map<String, Any?>)?.get("multiLevelApprovers") ?: form["multiLevelApprovers"]) as? Map<String, Any?>).orEmpty()
        for ((level, value) in levels) {
            val approvers = ((value as? Map<String, Any?>)?.get("approvers") as? List<*>).orEmpty()
            Text(level, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 12.dp))
            for (approver in approvers) {
                // An approver map shows name, then clientManagerName, then _id. An approver that
                // isn't a map is printed as it is.
                val name = (approver as? Map<String, Any?>)?.let { it["name"] ?: it["clientManagerName"] ?: it["_id"] } ?: approver
                Text(name.toString())
            }
        }
    }
}
