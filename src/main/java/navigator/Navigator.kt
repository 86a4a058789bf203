package navigator

import androidx.navigation.NavController

/** Moves through the app's screens for a screen that is handed one: back goes up the nav stack. */
class Navigator(private val navController: NavController) {
    fun navigateUp() {
        navController.navigateUp()
    }
}
