/*
 * A suspending lambda object that, when run, hands the roster route value, its stored rosterKey,
 * the scaffold state and the nav controller to UiHelpers.syncProfileAction along with a fixed role
 * string.
 */
package app.navigation2

import app.ui.dialog.UiHelpers
import app.navigation.MainRoute
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavController

/**
 * Coroutine body that opens the roster screen for the manager role.
 */
class Node(
    private val rosterKey: String,
    private val owner: ScaffoldState,
    private val navController: NavController
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        // The fifth argument is always "Manager", so every Node passes the same role, whatever
        // rosterKey it holds.
        UiHelpers.syncProfileAction(
            MainRoute.ROSTER.value,
            rosterKey,
            owner,
            navController,
            "Manager",
        )
    }
}
