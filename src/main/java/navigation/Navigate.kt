package navigation

import android.os.Bundle
import androidx.navigation.NavController

/** Opens destinationId (a destination or an action of the graph) with args, if any. */
fun navigate(navController: NavController, destinationId: Int, args: Bundle? = null) {
    navController.navigate(destinationId, args)
}
