package submit

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.form.RerouteViewModel
import app.forms2.hasMissingRequiredFields
import app.types.FormMode
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The form's bottom button. On the fields' page it checks the required fields against the answers
 * that submit would send: one missing shows the notice dialog ([toggleNotice]) with the message
 * kept in [message]; else the pager turns to the approvers' page. There it sends the form: a new
 * one (Add) is submitted, a form being edited is updated, each request's state loading first.
 */
class SubmitClickHandler(
    private val context: Context,
    private val toggleNotice: () -> Unit,
    private val viewModel: RerouteViewModel,
    private val pager: PagerState,
    private val mode: String,
    private val scope: CoroutineScope,
    private val formState: MutableState<*>,
    private val body: MutableState<*>,
    private val message: MutableState<Any?>,
    private val selectedTab: MutableIntState,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (pager.currentPage == 0) {
            val fields = ((formState.value as UIState<*>).data as? Map<String, Any?>)?.get("fields") as? List<Map<String, Any>>
            val answers = (body.value as? Map<String, Any?>)?.get("answers") as? Map<String, Any>
            if (hasMissingRequiredFields(fields, answers)) {
                message.value = context.getString(R.string.error_form_incomplete)
                toggleNotice()
                return
            }
            selectedTab.intValue = 1
            scope.launch { pager.animateScrollToPage(1) }
            return
        }
        if (mode == FormMode.ADD.value) {
            viewModel.unreadState.value = UIState(isLoading = true)
            viewModel.submitForm()
        } else {
            viewModel.submitFormState.value = UIState(isLoading = true)
            viewModel.updateForm()
        }
    }
}
