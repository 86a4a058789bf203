package app.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.appraisal.ui.questionnaireForm
import app.attachment.SessionStore
import app.types.ReviewType
import appraisal.home.AppraisalViewModel
import com.lordazo.R
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.core.domain.model.UIState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The appraisal graph's start (AppraisalRoute.APPRAISAL_FORMS; the staff graph's builder,
 * RosterUtils.registerAppraisalFormsRoute, isn't in the tree): the appraisal forms of the signed-in
 * user from the tenant backend, through the first commit's view model (appraisal.home.AppraisalViewModel),
 * loaded each time the screen resumes, as its own screen (appraisal.home.AppraisalScreen) does (less its
 * first-login check, whose session flag isn't in the tree). That
 * screen waits for its scaffold, error content and list pieces, so this one is plain: the Appraisals
 * page (performance reviews and drafts) and, for staff, the Perform 360 review page. appraisalCycle
 * is the list's query (clientManagerQueryType), which the first screen reads from a cycle that isn't in the tree.
 * An appraisal opens on its id.
 */
fun registerAppraisalFormsDestination(builder: NavGraphBuilder, session: SessionStore, appraisalCycle: String, navController: NavController) {
    builder.composable(AppraisalRoute.APPRAISAL_FORMS.value) { AppraisalFormsList(session, appraisalCycle, navController) }
    // An appraisal opens on its id (RouteNavigator kind 12's route for a 360 review).
    for (route in listOf(AppraisalRoute.VIEW_PERFORMANCE_APPRAISAL, AppraisalRoute.VIEW_THREE_SIXTY_APPRAISAL)) {
        builder.composable("${route.value}/{appraisalId}") { entry ->
            AppraisalForm(session, entry.arguments?.getString("appraisalId").orEmpty())
        }
    }
}

/**
 * One appraisal form, fetched by its id through the first commit's appraisal view model
 * (app.appraisal.load.AppraisalViewModel): its name, type, status and its questionnaires, each input
 * answered through the first commit's question bodies (app.appraisal.ui.questionnaireForm). Its own
 * screen (app.appraisal.load.AppraisalFormScreen) and its submit wait for their pieces, so this one is plain.
 */
@OptIn(KoinInternalApi::class)
@Composable
private fun AppraisalForm(session: SessionStore, appraisalId: String) {
    val viewModel: app.appraisal.load.AppraisalViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    val context = LocalContext.current
    LaunchedEffect(appraisalId) { viewModel.loadAppraisal(context, session, appraisalId) }
    val state = viewModel.appraisalState.value
    val item = state.data
    val answers = remember(item) { mutableStateOf<Map<String, Any?>>(item?.answers.orEmpty()) }
    when {
        state.isLoading -> CircularProgressIndicator(Modifier.padding(16.dp))
        state.hasError -> Text(state.errorMessage ?: "An error occurred. Please try again", Modifier.padding(16.dp))
        item != null -> LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
            item {
                Text(item.name, style = MaterialTheme.typography.h6)
                Text(item.type, style = MaterialTheme.typography.body2)
                Text(item.status, style = MaterialTheme.typography.caption)
            }
            item {
                @Suppress("UNCHECKED_CAST")
                questionnaireForm(Modifier, item.formReviewSetup.questionnaires, answers.value, true, null) { answers.value = it as Map<String, Any?> }
            }
        }
    }
}

@OptIn(KoinInternalApi::class)
@Composable
private fun AppraisalFormsList(session: SessionStore, appraisalCycle: String, navController: NavController) {
    val viewModel: AppraisalViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // Adding the observer to a resumed screen still delivers ON_RESUME: the first load and each return.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.loadAppraisals(appraisalCycle)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val pages = if (session.isStaffRole()) listOf(R.string.global_nav_appraisals, R.string.appraisal_perform_360_review)
        else listOf(R.string.global_nav_appraisals)
    val page = rememberSaveable { mutableIntStateOf(0) }
    val states = if (page.intValue == 0) listOf(viewModel.performanceState.value, viewModel.draftState.value)
        else listOf(viewModel.threeSixtyState.value)
    Column(Modifier.fillMaxSize()) {
        if (pages.size > 1) {
            TabRow(selectedTabIndex = page.intValue) {
                pages.forEachIndexed { index, label ->
                    Tab(selected = page.intValue == index, onClick = { page.intValue = index }, text = { Text(stringResource(label)) })
                }
            }
        }
        AppraisalItems(states) { item ->
            val route = if (item.type == ReviewType.THREE_SIXTY_REVIEW.value) AppraisalRoute.VIEW_THREE_SIXTY_APPRAISAL else AppraisalRoute.VIEW_PERFORMANCE_APPRAISAL
            navController.navigate("${route.value}/${item.id}")
        }
    }
}

@Composable
private fun AppraisalItems(states: List<UIState<List<Appraisal.AppraisalItem>>>, onOpen: (Appraisal.AppraisalItem) -> Unit) {
    val error = states.firstNotNullOfOrNull { it.errorMessage }
    when {
        states.any { it.isLoading } -> CircularProgressIndicator(Modifier.padding(16.dp))
        states.any { it.hasError } -> Text(error ?: "An error occurred. Please try again", Modifier.padding(16.dp))
        else -> LazyColumn(Modifier.fillMaxSize()) {
            items(states.flatMap { it.data.orEmpty() }) { item ->
                Column(Modifier.fillMaxWidth().clickable { onOpen(item) }.padding(16.dp)) {
                    Text(item.name, style = MaterialTheme.typography.subtitle1)
                    Text(item.type, style = MaterialTheme.typography.body2)
                    Text(item.status, style = MaterialTheme.typography.caption)
                }
                Divider()
            }
        }
    }
}
