package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.navigation.FileRoute
import helpers.NavigationHelper
import app.leave.ui2.TrainingViewModel
import app.navigation.routes.NavActionHandler
import app.training.CourseContentScreen
import app.training.TrainingCoursesList
import app.training.course.CourseLoadState
import com.lordazo.features.stafftraining.domain.Course
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The staff graph's training graph (AppNavGraph's TRAINING_ROUTE, moved out so that it joins
 * before the rest of that graph): its start lists the courses (ComposeRouteLambda kind 14's
 * screen, whose body waits, is a plain list), and a course opens it on COURSE (NavActionHandler
 * kind 9), which AppNavGraph registers on the host itself.
 */
fun registerTrainingDestinations(host: NavGraphBuilder, navController: NavController, sessionStore: SessionStore, attachments: AttachmentViewModel) {
    host.navigation(startDestination = TrainingRoutes.TRAINING.value, route = TrainingRoutes.TRAINING_ROUTE.value) {
        composable(TrainingRoutes.TRAINING.value) { entry -> TrainingRoute(navController, entry) }
    }
    host.composable(TrainingRoutes.COURSE.value) { entry -> CourseRoute(navController, sessionStore, attachments, entry) }
}

@OptIn(KoinInternalApi::class)
@Composable
private fun trainingViewModel(navController: NavController, entry: NavBackStackEntry): TrainingViewModel {
    val trainingEntry = remember(entry) { navController.getBackStackEntry(TrainingRoutes.TRAINING_ROUTE.value) }
    return koinViewModel(viewModelStoreOwner = trainingEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
}

/** The courses, published again each time the screen starts (LifecycleEventHandler kind 13's job). */
@Composable
fun TrainingRoute(navController: NavController, entry: NavBackStackEntry) {
    val viewModel = trainingViewModel(navController, entry)
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_START) viewModel.refresh() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val open = remember(navController) { NavActionHandler(9, navController) }
    TrainingCoursesList(viewModel.coursesState.value) { course -> open(null, course) }
}

/**
 * The course that the training list put on its entry ("course"), over its own CourseLoadState;
 * the course screen opens a copy of it, and the status that its progress gives goes back to the
 * listed course. A picture of a module opens in the menu's file viewer.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun CourseRoute(navController: NavController, sessionStore: SessionStore, attachments: AttachmentViewModel, entry: NavBackStackEntry) {
    val listed = remember(entry) { navController.previousBackStackEntry?.savedStateHandle?.get<Course>("course") } ?: return
    val course = remember(listed) { listed.copy(course = listed.course.copy(modules = listed.course.modules.toMutableList())) }
    val training = trainingViewModel(navController, entry)
    val viewModel: CourseLoadState = koinViewModel(viewModelStoreOwner = entry, scope = GlobalContext.get().scopeRegistry.rootScope)
    training.onBack = { navController.popBackStack() }
    val sent = viewModel.requestState.value.data
    LaunchedEffect(sent) { sent?.status?.let { listed.status = it } }
    CourseContentScreen(course, viewModel, training, sessionStore, attachments,
        { NavigationHelper.navigate(navController, FileRoute.FILE_VIEWER.value, true) }) { listed.status = course.status }
}
