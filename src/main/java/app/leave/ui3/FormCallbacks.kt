/*
 * Routes one untyped form value into the view model by the event id fixed at construction: id 0
 * sets the submit date, id 1 forwards search text, and any other id forwards an attachment, with a
 * mismatched value type throwing ClassCastException.
 */
package app.leave.ui3

import com.lordazo.features.core.domain.model.Attachment

class FormCallbacks(private val viewModel: StaffLeaveViewModel, private val eventId: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (eventId) {
            0 -> {
                viewModel.submitDate = value as String
            }
            1 -> {
                viewModel.onSearchTextChange.invoke(value as String)
            }
            else -> {
                viewModel.onAttachmentChange.invoke(value as Attachment)
            }
        }
    }
}
