package app.compose.screens

import app.jaldelio.viewmodel.JaldeLioViewModel
import com.lordazo.features.staffcore.domain.model.Description

// Moved out of DescriptionFieldsContent's companion, where its callers (LambdaAction kind 21,
// UiActionLambda, the claim form's description fields) look for it: the package's top level.

/**
 * Writes the new value into every description whose label matches ignoring case, so
 * duplicate labels all receive the same value.
 */
fun updateDescriptionByLabel(
    state: JaldeLioViewModel,
    description: Description,
    newValue: String,
) {
    // map returns the same objects after mutating them, so the new list equals the current
    // one element by element.
    val updated = state.costCenterState.value.map {
        if (it.label.equals(description.label, ignoreCase = true)) {
            it.description = newValue
        }
        it
    }
    // Pushing an empty list first means the following update is not equal to the value
    // just before it.
    state.costCenterState.value = emptyList()
    state.costCenterState.value = updated
}
