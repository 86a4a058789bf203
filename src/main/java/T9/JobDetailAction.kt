package T9

import androidx.navigation.NavOptionsBuilder
import app.navigation.MainRoute
import app.navigation.routes.CandidateRoute

/**
 * Options for moving between the main screens of role: the back stack is cleared down to that
 * role's home (candidates have their own), and a screen already on top is not opened again.
 * kind is kept as the caller gives it.
 */
class JobDetailAction(private val role: String, private val kind: Int) : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(if (role == "Candidate") CandidateRoute.HOME.value else MainRoute.HOME.value)
        builder.launchSingleTop = true
    }
}
