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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import content.SearchResultsSection
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.navigation.AppNavigator
import app.staff.ui.TrainingScreenContent
import app.training.course.CourseDialogCoroutine
import app.training.course.LaunchTrainingAction
import kotlinx.coroutines.CoroutineScope
import app.roster.ui3.TrainingListComposable
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.saveable.rememberSaveable
import app.training.course.CourseLoadState
import com.lordazo.features.stafftraining.domain.Course
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import android.widget.Toast
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.quiz.ui.QuizViewModel
import app.quiz.ui.quizCountdown
import app.quiz.ui.quizScreenContent
import app.types.SessionStatus
import com.lordazo.R
import com.lordazo.features.stafftraining.domain.Quiz
import kotlinx.coroutines.launch

/**
 * The staff graph's training graph (AppNavGraph's TRAINING_ROUTE, moved out so that it joins
 * before the rest of that graph): its start lists the courses (ComposeRouteLambda kind 14's
 * screen, whose function exists nowhere, draws the first commit's content, TrainingListComposable),
 * and a course opens it on COURSE (NavActionHandler kind 9), which AppNavGraph registers on the host itself.
 */
fun registerTrainingDestinations(host: NavGraphBuilder, navController: NavController, sessionStore: SessionStore, attachments: AttachmentViewModel) {
    host.navigation(startDestination = TrainingRoutes.TRAINING.value, route = TrainingRoutes.TRAINING_ROUTE.value) {
        composable(TrainingRoutes.TRAINING.value) { entry -> TrainingRoute(navController, entry) }
    }
    host.composable(TrainingRoutes.COURSE.value) { entry -> CourseRoute(navController, sessionStore, attachments, entry) }
    host.composable(TrainingRoutes.QUIZ.value) { entry -> QuizRoute(navController, sessionStore, entry) }
}

@OptIn(KoinInternalApi::class)
@Composable
private fun trainingViewModel(navController: NavController, entry: NavBackStackEntry): TrainingViewModel {
    val trainingEntry = remember(entry) { navController.getBackStackEntry(TrainingRoutes.TRAINING_ROUTE.value) }
    return koinViewModel(viewModelStoreOwner = trainingEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
}

/**
 * The courses and quizzes, published again each time the screen starts (LifecycleEventHandler kind 13's job),
 * on the first commit's tabbed list ([TrainingListComposable]: CoursesTabContent, internal and
 * external courses), above its quiz list ([SearchResultsSection]); a status picked in an external course's menu
 * publishes them again.
 */
@Composable
fun TrainingRoute(navController: NavController, entry: NavBackStackEntry) {
    val viewModel = trainingViewModel(navController, entry)
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_START) viewModel.refresh() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The external course's own screen (COURSE_EXTERNAL) isn't in the build: both tabs open a course on COURSE.
    val open = remember(navController) { NavActionHandler(9, navController) }
    val state = viewModel.coursesState.value
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    val internalList = rememberLazyListState()
    val externalList = rememberLazyListState()
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f)) {
            TrainingListComposable(selectedTab.intValue, state.isInitialLoad, state.hasError, state.data ?: emptyList<Course>(), internalList,
                externalList, { tab: Int -> selectedTab.intValue = tab }, { _: Any? -> viewModel.refresh() }, open, open, 0)
                .invoke(currentComposer, 0)
        }
        // The quizzes, on the first commit's quiz list (SearchResultsSection: a name search and a status menu over the
        // quizzes' rows), kept to the name searched for and the status picked; a quiz opens on QUIZ.
        val statuses = listOf(stringResource(R.string.all)) + SessionStatus.values().map { it.value }
        val query = rememberSaveable { mutableStateOf("") }
        val status = rememberSaveable { mutableIntStateOf(0) }
        val quizzes = viewModel.quizzesState.value.data.orEmpty().filter {
            it.quizName.contains(query.value.trim(), ignoreCase = true) && (status.intValue == 0 || it.status == statuses[status.intValue])
        }
        val quizList = rememberLazyListState()
        val openQuiz = remember(navController) { NavActionHandler(11, navController) }
        Text(stringResource(R.string.quiz), Modifier.padding(15.dp, 10.dp, 15.dp, 0.dp), style = Typography.textStyle14PrimaryMedium(currentComposer))
        Box(Modifier.weight(1f)) {
            SearchResultsSection(false, quizzes, 10f, quizList, statuses, status, query, openQuiz)
                .invoke(viewModel.quizzesState.value.isInitialLoad, currentComposer, 0)
        }
    }
}

/**
 * The course that the training list put on its entry ("course"), over its own CourseLoadState, on
 * the first commit's course screen ([TrainingScreenContent]'s case 3): its bar (back, title, the
 * course's description behind its info button), its load error with a retry, the module drawer
 * over the course's body, and Finish, which asks (confirm_end_training) before it completes the
 * course and goes back. The course screen opens a copy of the course, which the introduction
 * opens ([CourseDialogCoroutine]), and the status and progress that its progress gives go back to the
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
    LaunchedEffect(sent) { sent?.status?.let { listed.status = it; viewModel.uiState.value.data?.let { open -> listed.courseProgress = open.courseProgress } } }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val showDialog = remember { mutableStateOf(true) }
    val open = remember(course) {
        @Suppress("UNCHECKED_CAST")
        CourseDialogCoroutine(course, viewModel, context, showDialog, null) as suspend CoroutineScope.() -> Unit
    }
    LaunchedEffect(course, block = open)
    val cursor = remember { mutableIntStateOf(0) }
    LaunchedEffect(cursor.intValue) { viewModel.onContentVisibleChange(true) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val pagerState = rememberPagerState { viewModel.uiState.value.data?.course?.modules?.getOrNull(cursor.intValue)?.images?.size ?: 0 }
    val message = remember { mutableStateOf("") }
    val messageVisible = remember { mutableStateOf(false) }
    val confirmVisible = remember { mutableStateOf(false) }
    // The course's end runs in the training list's scope, so that it outlives the screen it leaves.
    val content = remember(course, viewModel, training) {
        TrainingScreenContent(AppNavigator(navController), viewModel.requestState, viewModel, message, messageVisible, viewModel.uiState,
            course, context, drawerState, training, LaunchTrainingAction(scope, drawerState, 0), pagerState, cursor,
            { confirmVisible.value = true }, LaunchTrainingAction(scope, drawerState, 1), viewModel.contentVisible,
            training.viewModelScope, sessionStore, attachments,
            { NavigationHelper.navigate(navController, FileRoute.FILE_VIEWER.value, true) }, { confirmVisible.value = false },
            confirmVisible) { listed.status = course.status; training.onBackClick() }
    }
    Column(Modifier.fillMaxSize()) { content.invoke(currentComposer, 0) }
}

/**
 * The quiz that the training screens put on their entry ("quiz", NavActionHandler's quiz kind), on
 * the first commit's quiz screen ([quizScreenContent]) over its own QuizViewModel: its welcome page
 * first; the bar's button asks before starting (the quiz goes ongoing, its timer runs where it has
 * a time limit), grades each answer (QuizAttendanceAction; an unanswered question is refused with
 * a toast), moves on and, past the last question, completes the quiz and shows its result, whose
 * button goes back.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun QuizRoute(navController: NavController, sessionStore: SessionStore, entry: NavBackStackEntry) {
    val quiz = remember(entry) { navController.previousBackStackEntry?.savedStateHandle?.get<Quiz>("quiz") } ?: return
    val viewModel: QuizViewModel = koinViewModel(viewModelStoreOwner = entry, scope = GlobalContext.get().scopeRegistry.rootScope)
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    LaunchedEffect(quiz) { viewModel.openQuiz(quiz, context) }
    // The open quiz's status (ongoing, then completed) goes back to the listed quiz, as a course's does.
    val status = viewModel.uiState.value.data?.status
    LaunchedEffect(status) { status?.let { quiz.status = it } }
    val index = remember { mutableStateOf(-1) }
    val secondsLeft = remember { mutableStateOf(0L) }
    val running = remember { mutableStateOf(false) }
    // The action's message, and the two flags that it flips: the start prompt and a refusal.
    val message = remember { mutableStateOf<Any?>("") }
    val startAsked = remember { mutableStateOf<Any?>(false) }
    val refused = remember { mutableStateOf<Any?>(false) }
    var startShown by remember { mutableStateOf(startAsked.value) }
    var refusalShown by remember { mutableStateOf(refused.value) }
    val onIndexChange: (Int) -> Unit = { index.value = it }
    val onFinish: () -> Unit = {
        running.value = false
        viewModel.uiState.value.data?.let { viewModel.onAnswerSubmitted(it) }
    }
    // The screen types these states as flags; the action writes its message into the first.
    quizScreenContent(sessionStore, viewModel.uiState, secondsLeft, index, viewModel, onIndexChange, context,
        { navController.popBackStack() }, onFinish, scope, message.retyped(), startAsked.retyped(), refused.retyped())()
    if (refused.value != refusalShown) {
        LaunchedEffect(refused.value) {
            refusalShown = refused.value
            Toast.makeText(context, message.value.toString(), Toast.LENGTH_SHORT).show()
        }
    }
    if (startAsked.value != startShown) {
        AlertDialog(
            onDismissRequest = { startShown = startAsked.value },
            text = { Text(message.value.toString()) },
            confirmButton = {
                TextButton(onClick = {
                    startShown = startAsked.value
                    val open = viewModel.uiState.value.data ?: return@TextButton
                    open.status = SessionStatus.ONGOING.value
                    viewModel.submit(open)
                    index.value = 0
                    val seconds = open.timeConstraint.hours * 3600L + open.timeConstraint.minutes * 60L
                    if (seconds > 0) {
                        secondsLeft.value = seconds
                        running.value = true
                        scope.launch(block = quizCountdown({ Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }, context,
                            onFinish, onIndexChange, running, secondsLeft, viewModel.uiState))
                    }
                }) { Text(stringResource(R.string.yes)) }
            },
            dismissButton = { TextButton(onClick = { startShown = startAsked.value }) { Text(stringResource(R.string.no)) } },
        )
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> MutableState<Any?>.retyped(): MutableState<T> = this as MutableState<T>
