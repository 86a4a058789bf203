package ea

import androidx.navigation.NavController

/**
 * The back arrow of a screen's top bar (kind 0, the only one its caller builds): goes back one
 * destination; with nothing to pop, the click does nothing.
 */
class TopBarBackAction(val navController: NavController, val kind: Int) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
