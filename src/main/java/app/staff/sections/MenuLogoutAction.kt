package app.staff.sections

import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.attachment.SessionStore
import app.leave.ui.InputCommitAction
import app.logging.AppHelpers
import app.ui.util.ScreenHelpers
import com.lordazo.R
import com.lordazo.features.staffcore.presentation.MenuFragment
import forms.FormNavigator
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * The staff menu's Log out (the settings graph's onLogout): posts the logout to the server through
 * PostLogoutWorker while [loading], the loading dialog, shows; then the session is cleared
 * (InputCommitAction kind 0) and the menu leaves for the role switch screen, as the candidate
 * menu does. A post that fails is logged, and the staff member is logged out here all the same.
 */
class MenuLogoutAction(val fragment: MenuFragment, val loading: FormNavigator) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            loading.show()
            try {
                PostLogoutWorker(fragment)
            } catch (e: Exception) {
                AppHelpers.logDebug("LOGOUT", e.message)
            } finally {
                loading.dismiss()
            }
            InputCommitAction(fragment.get<SessionStore>(), {
                fragment.activity?.findNavController(R.id.nav_host_fragment)?.let {
                    ScreenHelpers.enqueuePageAction(R.id.global_switch_container_fragment, it)
                }
            }, 0).invoke()
        }
    }
}
