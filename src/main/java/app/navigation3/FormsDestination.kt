package app.navigation3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.form.FormsListContent
import app.form.RerouteViewModel
import app.navigation.FormRoute
import com.lordazo.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import routes.Routes

/**
 * The forms graph (FORMS_ROUTE, first destination FORMS, as the first commit's formsNavGraph names
 * it), whose start is the forms list over the forms view model of the running Koin application;
 * [isManager] picks the manager's list, and a form opens on [navController]. A form's own screen
 * (ADD_EDIT_FORM, on the form's id and mode) shows its title until the builder that the staff and
 * manager graphs name (registerFormsRoute, formsDestinations), which exists nowhere, is written.
 */
@OptIn(KoinInternalApi::class)
fun registerFormsDestination(navigation: NavGraphBuilder, isManager: Boolean, navController: NavController) {
    navigation.navigation(startDestination = Routes.FORMS.value, route = Routes.FORMS_ROUTE.value) {
        composable(Routes.FORMS.value) {
            val viewModel: RerouteViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
            FormsListContent(viewModel, isManager, navController)
        }
        composable(FormRoute.ADD_EDIT_FORM.value + "/{formId}/{mode}") {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.forms), style = MaterialTheme.typography.h5)
            }
        }
    }
}
