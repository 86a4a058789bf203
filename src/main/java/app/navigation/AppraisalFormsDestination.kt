package app.navigation

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator
import appraisal.home.AppraisalScreen
import appraisal.home.AppraisalsCycle
import appraisal.home.currentAppraisalsCycle
import forms.FormNavigator
import org.koin.compose.KoinContext

/**
 * The appraisal graph's start (AppraisalRoute.APPRAISAL_FORMS; the staff graph's builder,
 * RosterUtils.registerAppraisalFormsRoute, isn't in the tree): the first commit's list
 * (appraisal.home.AppraisalScreen) of the signed-in user's appraisal forms from the tenant backend.
 * appraisalCycle is the list's query (clientManagerQueryType). An appraisal opens on its id.
 */
fun registerAppraisalFormsDestination(builder: NavGraphBuilder, session: SessionStore, appraisalCycle: String, navController: NavController) {
    builder.composable(AppraisalRoute.APPRAISAL_FORMS.value) { AppraisalFormsList(session, appraisalCycle, navController) }
    // An appraisal opens on its id (RouteNavigator kind 12's route for a 360 review).
    for (route in listOf(AppraisalRoute.VIEW_PERFORMANCE_APPRAISAL, AppraisalRoute.VIEW_THREE_SIXTY_APPRAISAL)) {
        builder.composable("${route.value}/{appraisalId}") { entry ->
            AppraisalForm(session, entry.arguments?.getString("appraisalId").orEmpty(), navController)
        }
    }
}

/**
 * One appraisal form, opened on its id: the first commit's form screen (app.appraisal.load.AppraisalScreen,
 * over app.appraisal.load.AppraisalViewModel), whose submit goes through submitForm; it closes back to the list.
 */
@Composable
private fun AppraisalForm(session: SessionStore, appraisalId: String, navController: NavController) {
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val formNavigator = remember { FormNavigator(context) }
    KoinContext {
        app.appraisal.load.AppraisalScreen(session, scaffoldState, appraisalId, formNavigator, { navController.popBackStack() },
            NavigationAction(1, navController))
    }
}

/**
 * The first commit's list (appraisal.home.AppraisalScreen) on the menu's controller, over the
 * cycle that the route gives (appraisal.home.currentAppraisalsCycle); a card opens its appraisal
 * (RouteNavigator kind 12), and the error's log-in and the role picker go back.
 */
@Composable
private fun AppraisalFormsList(session: SessionStore, appraisalCycle: String, navController: NavController) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val formNavigator = remember { FormNavigator(context) }
    currentAppraisalsCycle = AppraisalsCycle(appraisalCycle)
    KoinContext {
        AppraisalScreen(session, scaffoldState, formNavigator, NavigateToDestinationHandler(scope, scaffoldState, navController, session, 0),
            NavigationAction(0, navController), RouteNavigator(12, navController), NavigationAction(1, navController),
            { navController.popBackStack() }, {})
    }
}
