package app.navigation2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.claims.ManagerClaimsHome
import app.claims.ManagerClaimsViewModel

/**
 * The claims destination of the manager's graph (the menu's Claims entry, ClaimsRoutes.CLAIMS): the
 * manager's claims screen over [viewModel].
 */
fun registerClaimsDestination(
    navigation: NavGraphBuilder,
    viewModel: ManagerClaimsViewModel,
) {
    navigation.composable(ClaimsRoutes.CLAIMS.value) { ManagerClaimsHome(viewModel) }
}
