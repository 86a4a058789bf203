package app.leave.ui4

import app.leave.ui3.StaffLeaveViewModel
import com.lordazo.features.staffcore.domain.model.Description

/**
 * The leave form's description boxes: an edit of one box goes to the view model's
 * configurationState, as the claim form's boxes do (DescriptionFieldsContent).
 */
object DescriptionFieldRenderer {
    /**
     * Writes the new value into every description whose label matches ignoring case, so
     * duplicate labels all receive the same value.
     */
    @JvmStatic
    fun updateDescriptionByLabel(viewModel: StaffLeaveViewModel, description: Description, newValue: String) {
        val updated = viewModel.configurationState.value.map {
            if (it.label.equals(description.label, ignoreCase = true)) {
                it.description = newValue
            }
            it
        }
        // The boxes are changed in place, so the new list equals the current one: an empty list
        // first makes the update a change that the form sees.
        viewModel.configurationState.value = emptyList()
        viewModel.configurationState.value = updated
    }
}
