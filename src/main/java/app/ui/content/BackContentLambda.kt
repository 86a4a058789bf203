package app.ui.content

import androidx.compose.runtime.Composer
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator
import manager.dashboard.ManagerDashboardViewModel

/**
 * The loading slot of the manager dashboard's profile picture upload (kind 1, the view model's
 * claimsActionState): the loading dialog shows while the upload runs; its answer takes the
 * dialog down, runs [onDone], clears the state and loads the dashboard again, with the new
 * picture in the profile.
 */
class BackContentLambda(
    private val loadingDialog: FormNavigator,
    private val onDone: () -> Unit,
    private val viewModel: ManagerDashboardViewModel,
    val kind: Int,
) : (Boolean, Any?, Composer, Int) -> Unit {
    override fun invoke(loading: Boolean, result: Any?, composer: Composer, changed: Int) {
        if (loading) loadingDialog.show()
        if (!loading && result != null) {
            loadingDialog.dismiss()
            onDone()
            viewModel.claimsActionState = UIState()
            viewModel.loadDashboard()
        }
    }
}
