package app.training

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.actions.CapturedAction
import app.attachment.SessionStore
import app.leave.ui2.TrainingViewModel
import app.training.course.CourseDialogCoroutine
import app.training.course.CourseDrawerContent
import app.training.course.CourseLoadState
import app.training.course.LaunchTrainingAction
import app.training.pager.ModuleContentRenderer
import app.types.EventStatus
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The training list (a plain one: the first commit's, app.staff.ui.TrainingScreenContent's case 3
 * and app.roster.ui3.TrainingContentLambda's cards, wait for the many pieces they name): each
 * course's name, description, dates, status and progress; a course opens it.
 */
@Composable
fun TrainingCoursesList(state: UIState<List<Course>>, onOpen: (Course) -> Unit) {
    val courses = state.data
    if (courses == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(courses, key = { it.id }) { course ->
            Column(Modifier.fillMaxWidth().clickable { onOpen(course) }.padding(16.dp)) {
                Text(course.courseName, fontWeight = FontWeight.Bold)
                Text(course.courseDescription, style = MaterialTheme.typography.body2)
                Text(DateTimeUtils.formatIsoDateTimeOrDefault(course.startDate, "dd/MM/yyyy") + " - " +
                        DateTimeUtils.formatIsoDateTimeOrDefault(course.endDate, "dd/MM/yyyy"), style = MaterialTheme.typography.caption)
                Text("${course.status} · ${course.courseProgress}%", style = MaterialTheme.typography.caption)
            }
            Divider()
        }
    }
}

/**
 * The course screen (a plain frame, as coursescreen.CourseScreen exists nowhere and its body,
 * app.training.course.CourseDetailContent, waits for its pager and bar pieces): the course opened
 * through [CourseDialogCoroutine], the first commit's module drawer ([CourseDrawerContent], opened
 * and closed by [LaunchTrainingAction]) and module body ([ModuleContentRenderer]), and its bar:
 * Start ([CapturedAction] kind 12), Finish (kind 11, then [onFinished] and back) or previous and
 * next.
 */
@Composable
fun CourseContentScreen(course: Course, viewModel: CourseLoadState, training: TrainingViewModel, sessionStore: SessionStore, onFinished: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val showDialog = remember { mutableStateOf(true) }
    val open = remember(course) {
        @Suppress("UNCHECKED_CAST")
        CourseDialogCoroutine(course, viewModel, context, showDialog, null) as suspend CoroutineScope.() -> Unit
    }
    LaunchedEffect(course, block = open)
    val cursor = remember { mutableIntStateOf(0) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val drawer = remember(training) {
        CourseDrawerContent(training, viewModel.uiState, { index -> cursor.intValue = index; LaunchTrainingAction(scope, drawerState, 1).invoke() }, cursor)
    }
    val tried = remember { mutableSetOf<Int>() }
    ModalDrawer(drawerContent = { with(drawer) { Content() } }, drawerState = drawerState) {
        val state = viewModel.uiState.value
        val data = state.data
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { LaunchTrainingAction(scope, drawerState, 0).invoke() }) { Icon(Icons.Filled.List, contentDescription = null) }
                Text(data?.courseName ?: "", fontWeight = FontWeight.Bold)
            }
            Divider()
            if (data == null) {
                Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                    if (state.isLoading) CircularProgressIndicator() else Text(state.errorMessage ?: "")
                }
                return@Column
            }
            val modules = data.course.modules
            val module = modules[cursor.intValue]
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text(module.moduleName, fontWeight = FontWeight.Bold)
                key(cursor.intValue) {
                    val pagerState = rememberPagerState { module.images.size }
                    AnimatedVisibility(visible = viewModel.contentVisible.value) {
                        ModuleContentRenderer(module, 300f, 200f, { missing ->
                            // A module's files are fetched once a screen; a failed fetch isn't tried again here.
                            if (!viewModel.isDownloadingAttachments.value && tried.add(missing.number)) {
                                scope.launch { viewModel.openModule(missing, context, sessionStore) }
                            }
                        }, pagerState, 200f, data.status, context, {}, scope,
                            { link -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) },
                            { changed -> modules[cursor.intValue] = changed; viewModel.uiState.value = state.copy(data = data) })(this)
                    }
                }
            }
            Divider()
            val last = modules.size - 1
            if (!data.isStarted() && cursor.intValue == 0) {
                Button(onClick = { CapturedAction({ page: Int -> cursor.intValue = page }, scope, cursor, data, viewModel, 12).invoke() },
                    modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(2131953109)) }
            } else if (data.isStarted() && cursor.intValue == last && data.status.equals(EventStatus.ONGOING.value, ignoreCase = true)) {
                Button(onClick = { CapturedAction({}, training.viewModelScope, { onFinished(); training.onBackClick() }, viewModel, viewModel.uiState, 11).invoke() },
                    modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(2131952257)) }
            } else {
                Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(onClick = { cursor.intValue-- }, enabled = cursor.intValue > 0) { Text(stringResource(2131952808)) }
                    TextButton(onClick = { cursor.intValue++ }, enabled = cursor.intValue < last) { Text(stringResource(2131952648)) }
                }
            }
        }
    }
}
