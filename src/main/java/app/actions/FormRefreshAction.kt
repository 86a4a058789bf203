package app.actions

import androidx.compose.runtime.MutableState
import app.navigation.NavigationClickAction
import app.types.FormMode
import com.lordazo.features.core.domain.model.UIState

/**
 * The form screen's back (its top bar's arrow): while the form or its approvers load it does
 * nothing; a viewed form goes back at once ([onBack]); a form being filled asks first, through the
 * discard dialog that [toggleDiscardDialog] shows.
 */
class FormRefreshAction(
    private val mode: String,
    private val onBack: NavigationClickAction,
    private val toggleDiscardDialog: () -> Unit,
    private val formState: MutableState<UIState<Any>>,
    private val approversState: MutableState<UIState<Any>>,
) : () -> Unit {
    override fun invoke() {
        if (formState.value.isLoading || approversState.value.isLoading) return
        if (mode == FormMode.VIEW.value) onBack.invoke() else toggleDiscardDialog()
    }
}
