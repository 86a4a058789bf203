package v5

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.attachment.SessionStore
import app.ui.callbacks.NavGraphLambda
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * The forms graph's destinations, as formsNavGraph names them: NavGraphLambda's kind 8 registers
 * them (the forms list and a form's ADD_EDIT_FORM route), its arguments in this order.
 */
fun NavGraphBuilder.formsDestinations(
    sharedPrefs: SessionStore,
    scaffoldState: ScaffoldState,
    onBack: () -> Unit,
    onMenuClick: () -> Unit,
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    formNavigator: FormNavigator,
    onHomeClick: () -> Unit,
) {
    NavGraphLambda(sharedPrefs, scaffoldState, onBack, onMenuClick, navController, coroutineScope, formNavigator, onHomeClick).invoke(this)
}
