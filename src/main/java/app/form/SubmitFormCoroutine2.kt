/*
 * Fetches a form through FormFetcher on the IO dispatcher and builds a new map from the current
 * value of refreshSignal and fields of the fetched form, then passes it to
 * viewModel.refreshHandler. An existing form contributes its id and stored answers, while a new
 * form gets a default answer for each input in its field groups. Afterwards the fetched data goes
 * to formState, formSubmissionsState is set to UIState(true), and loadItemsCoroutine is launched
 * on Main with an rbacTypes query. Any throwable, including a failed cast on the fetched data,
 * goes to ErrorHandler with formState.
 */
package app.form

import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.form.domain.model.FormApprovalMode
import app.types.FormFieldType
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
suspend fun SubmitFormCoroutine2(
    viewModel: RerouteViewModel,
    isNewForm: Boolean,
    formMasterId: String,
) {
    try {
        val result = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {
            // The fetched form is read from result.element as a map, and a value that is not a map
            // makes the casts below throw into the catch.
            FormFetcher(result, viewModel, formMasterId, isNewForm).invoke(this)
        }

        // start from a mutable copy of the current values in refreshSignal
        val base: MutableMap<String, Any?> = (viewModel.refreshSignal.value as Map<String, Any?>).toMutableMap()

        // copy the approval levels; in free selection mode keep only the first approver of each level
        ((result.element as Map<*, *>)["multiLevelApprovers"] as? MutableMap<String, Any?>)?.let { m ->
            base["multiLevelApprovers"] = m
            // A missing or non-string approvalDisplay becomes an empty string, and the mode value
            // is compared without regard to case.
            val approvalDisplay = (result.element as Map<*, *>)["approvalDisplay"] as? String ?: ""
            if (isNewForm && approvalDisplay.equals(FormApprovalMode.FREE_SELECTION.value, ignoreCase = true)) {
                m.forEach { (k, v0) ->
                    var levelVal: MutableMap<String, Any?> = (v0 as? MutableMap<String, Any?>) ?: mutableMapOf()
                    val list: List<Any> = levelVal["approvers"] as? List<Any> ?: emptyList()
                    // Example: a level with approvers [a, b, c] becomes [a], and levels with zero
                    // or one approver are left unchanged.
                    if (list.size > 1) {
                        levelVal["approvers"] = list.take(1)
                        m[k] = levelVal
                    }
                }
                (result.element as MutableMap<String, Any?>)["multiLevelApprovers"] = m
            }
        }

        if (!isNewForm) {
            // A missing _id makes this cast throw, and the error lands in the catch with
            // formState.
            base["formId"] = (result.element as Map<*, *>)["_id"] as Any
            val answersMap = (result.element as Map<*, *>)["answers"] as? Map<String, Any?> ?: mutableMapOf()
            base["answers"] = answersMap as MutableMap<String, Any?>
            viewModel.refreshHandler(base)
        } else {
            base["clientId"] = (result.element as Map<*, *>)["clientId"] as Any
            base["formMasterId"] = formMasterId

            // Each group adds one answer entry per input, keyed by fieldName, and groups without
            // an inputs list are skipped.
            val groups = (result.element as Map<*, *>)["fields"] as? List<Map<String, Any?>> ?: emptyList()
            val map = mutableMapOf<String, Any?>()

            for (group in groups) {
                val inputs = group["inputs"] as? List<Map<String, Any?>> ?: continue
                for (input in inputs) {
                    // Inputs that share a fieldName overwrite each other, so the last one wins.
                    val key = input["fieldName"] as? String ?: ""
                    val type = (input["inputType"] as? String ?: "").lowercase()
                    val values = input["inputValue"] as? List<String> ?: emptyList()

                    // Example: a dropdown with inputValue [High, Low] defaults to High and an
                    // empty one to an empty string; a checkbox or add button gets an empty list,
                    // and any other type gets an empty string.
                    map[key] = when (type) {
                        FormFieldType.DROPDOWN.value, FormFieldType.RADIO_BUTTON.value ->
                            if (values.isNotEmpty()) values[0] else ""

                        FormFieldType.CHECKBOX.value -> emptyList<Any>()
                        FormFieldType.ADD_BUTTON.value -> emptyList<Any>()
                        else -> ""
                    }
                }
            }

            base["answers"] = map
            viewModel.refreshHandler(base)
        }

        viewModel.formState.value = UIState(false, data = result.element)
        val rbac: List<String> = (result.element as Map<*, *>)["rbacTypes"] as? List<String> ?: emptyList()
        // Example: rbacTypes [admin, hr] gives rbacTypes:admin,hr; and a missing list gives
        // rbacTypes:;.
        val rbacValue: String = "rbacTypes:${rbac.joinToString(",")};"
        viewModel.formSubmissionsState.value = UIState(true)
        // The launched job runs independently in viewModelScope, so this function does not wait
        // for it and does not catch its failures.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.loadItemsCoroutine(rbacValue)
        }
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, viewModel.formState)
    }
}
