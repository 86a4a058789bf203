package items

import android.app.Activity
import android.content.ContextWrapper
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.ui.util.ScreenHelpers
import com.lordazo.R
import session.CurrentUser

/**
 * The role picked in a form's role dialog (kind 6), at its position among the user's roles: the
 * dialog closes ([onClose]) and a role other than the active one becomes active, the app going
 * through the role switch screen of the activity's graph.
 */
class LeaveSwipeItem2(
    private val currentUser: CurrentUser,
    private val navController: NavController,
    private val onClose: () -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(picked: Any?) {
        when (kind) {
            6 -> {
                onClose()
                val role = zg.IterableCopies.toList(currentUser.availableRoles()).getOrNull(picked as Int) ?: return
                if (!currentUser.switchTo(role)) return
                generateSequence(navController.context) { (it as? ContextWrapper)?.baseContext }
                    .filterIsInstance<Activity>().firstOrNull()
                    ?.findNavController(R.id.nav_host_fragment)
                    ?.let { ScreenHelpers.enqueuePageAction(R.id.global_switch_container_fragment, it) }
            }
        }
    }
}
