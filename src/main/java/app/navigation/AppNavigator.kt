package app.navigation

import androidx.navigation.NavController

/**
 * A screen's way back, as its frame takes it: invoked (the top bar's back arrow, or a load that the
 * server refused as unauthorized), it leaves the screen for the one below.
 */
class AppNavigator(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
