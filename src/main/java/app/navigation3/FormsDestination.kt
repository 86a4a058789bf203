package app.navigation3

import android.app.Activity
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import app.attachment.SessionStore
import app.ui.callbacks.NavGraphLambda
import forms.FormNavigator
import kotlinx.coroutines.MainScope
import org.koin.core.context.GlobalContext
import routes.Routes

/**
 * The forms graph (FORMS_ROUTE, first destination FORMS, as the first commit's formsNavGraph names
 * it), whose destinations NavGraphLambda's kind 8 registers: the first commit's forms screen
 * (FormsScreen, both its tabs for every role, so [isManager] picks nothing) and a form's route
 * (ADD_EDIT_FORM, on the form's id and mode), on [navController]. The builder that the staff and
 * manager graphs name (registerFormsRoute, formsDestinations) exists nowhere. A role picked in the
 * screen's role switch shows that role's app again (the activity starts anew). A form's result
 * handlers go back to the list themselves (NavigationClickAction 1) before they call the form's
 * onBack, so that is left with nothing to do: a second pop would leave the forms graph.
 */
@Suppress("UNUSED_PARAMETER")
fun registerFormsDestination(navigation: NavGraphBuilder, isManager: Boolean, navController: NavController) {
    val host = navController as NavHostController
    val session = GlobalContext.get().get<SessionStore>()
    val scaffoldState = ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState())
    navigation.navigation(startDestination = Routes.FORMS.value, route = Routes.FORMS_ROUTE.value) {
        NavGraphLambda(session, scaffoldState, { host.popBackStack() }, { (host.context as? Activity)?.recreate() }, host,
            MainScope(), FormNavigator(host.context), {}).invoke(this)
    }
}
