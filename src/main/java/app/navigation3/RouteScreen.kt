package app.navigation3

import kotlinx.coroutines.CoroutineScope
import app.navigation.routes.NavEventHandler
import app.valdadex.ui.ValdaDexViewModel
import app.attachment.SessionStore
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope

/**
 * Content for a navigation destination. Kind 0 draws the assignments screen (AssignmentsRoute), and any other value
 * draws the wallet screen (MyWalletRoute).
 */
class RouteScreen(
    val scope: SessionStore,
    val navHost: ScaffoldState,
    val navigator: Function0<Unit>,
    val appState: Function0<Unit>,
    val navController: NavController,
    val repository: CoroutineScope,
    val kind: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (kind) {
            // The assignments screen, moved out as AssignmentsRoute.
            0 -> {
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    AssignmentsRoute(scope, navHost, navigator, appState, navController, repository, backStackEntry)
                }
                @Suppress("UNCHECKED_CAST")
                (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
            }
            else -> {
                // The wallet's start: moved out to MyWalletRoute (MyWalletDestination.kt); this
                // compiled-form call hands on to it, with none of the caller's change bits (they
                // would make the content skip each redraw), as kind 0 does.
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    MyWalletRoute(scope, navHost, navigator, appState, navController, repository, backStackEntry)
                }
                @Suppress("UNCHECKED_CAST")
                (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
            }
        }
    }
}
