package app.navigation3

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.form.FormsListContent
import app.form.RerouteViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import routes.Routes

/**
 * The forms graph (FORMS_ROUTE, first destination FORMS, as the first commit's formsNavGraph names
 * it), whose start is the forms list over the forms view model of the running Koin application;
 * [isManager] picks the manager's list. The graph's other destinations (a form's screen) wait for
 * the builder that the staff and manager graphs name (registerFormsRoute, formsDestinations),
 * which exists nowhere.
 */
@OptIn(KoinInternalApi::class)
fun registerFormsDestination(navigation: NavGraphBuilder, isManager: Boolean) {
    navigation.navigation(startDestination = Routes.FORMS.value, route = Routes.FORMS_ROUTE.value) {
        composable(Routes.FORMS.value) {
            val viewModel: RerouteViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
            FormsListContent(viewModel, isManager)
        }
    }
}
