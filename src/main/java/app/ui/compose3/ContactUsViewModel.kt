/*
 * Submits contact-us requests and checks the contact form before they are sent. submitRequest
 * publishes a loading state, fills in a missing email from the session store, and runs the use
 * case on the IO dispatcher. It then publishes the result, or passes any failure to handleError,
 * through the same observable uiState. validateForm stops at the first failing rule, calls onError
 * and returns false.
 */
package app.ui.compose3

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import errors.handleError
import app.roster.options.RosterFormOptions
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.settings.domain.ContactUsUseCase
import com.lordazo.features.settings.domain.model.ContactUsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactUsViewModel(val contactUsUseCase: ContactUsUseCase,private val sharedPrefs: SessionStore) : ViewModel() {

    val uiState = mutableStateOf(UIState<Any?>())

    val onSubmit: (ContactUsRequest) -> Unit = { submitRequest(it) }

    fun submitRequest(request: ContactUsRequest) {
        uiState.value = UIState(isLoading = true)
        // The loading state is set before launch, so the UI shows progress before the use case
        // starts.
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                // The caller's request object is changed in place, so it carries the stored email
                // afterwards.
                if (request.email == null){
                    request.email = sharedPrefs.getActiveEmail()
                }
                var res: Any? = null
                withContext(Dispatchers.IO) {
                    res = contactUsUseCase(request)
                }
                uiState.value = UIState(isLoading = false,data = res)
            }.getOrElse {
                // Failures from getActiveEmail and from the use case both end up here.
                handleError(it,uiState)
            }
        }
    }

    companion object {
        fun validateForm(
            name: String,
            email: String,
            contactNumber: String,
            subject: String?,
            feedback: String,
            categoryIndex: Int,
            attachment: Attachment?,
            onError: () -> Unit
        ): Boolean {

            // Contact fields are only required when a subject is given
            if (subject != null) {
                if (name.isEmpty() || email.isEmpty() || contactNumber.isEmpty()) {
                    onError()
                    return false
                }
            }

            if (feedback.isEmpty()) {
                onError()
                return false
            }

            // categoryIndex must be a valid index into feedbackCategories, or this throws. A label
            // containing "bug" in any letter case requires an attachment.
            if (RosterFormOptions.feedbackCategories[categoryIndex].contains("Bug", ignoreCase = true)) {
                if (attachment == null) {
                    onError()
                    return false
                }
            }

            return true
        }
    }
}
