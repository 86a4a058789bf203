package app.training

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Text
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.actions.CapturedAction
import app.attachment.SessionStore
import app.leave.ui2.TrainingViewModel
import app.training.course.CourseDialogCoroutine
import app.attachment2.AttachmentViewModel
import app.leave.DispatchLambda
import app.training.course.CourseDetailContent
import app.training.course.CourseDrawerContent
import app.training.course.CourseLoadState
import app.training.course.LaunchTrainingAction
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course
import kotlinx.coroutines.CoroutineScope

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
 * The course screen (a plain frame, as coursescreen.CourseScreen exists nowhere): the course opened
 * through [CourseDialogCoroutine], the first commit's module drawer ([CourseDrawerContent], opened
 * and closed by [LaunchTrainingAction]) around the first commit's course body
 * ([CourseDetailContent]: header, module pager and its bar). A page change hides the module's
 * content (DispatchLambda kind 13) until the new module is in; Finish sends the course's end
 * (CapturedAction kind 11), then [onFinished] and back; a picture opens in the file viewer
 * ([openAttachment]).
 */
@Composable
fun CourseContentScreen(course: Course, viewModel: CourseLoadState, training: TrainingViewModel, sessionStore: SessionStore,
                        attachments: AttachmentViewModel, openAttachment: () -> Unit, onFinished: () -> Unit) {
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
    val drawer = remember(training) {
        CourseDrawerContent(training, viewModel.uiState, { index -> cursor.intValue = index; LaunchTrainingAction(scope, drawerState, 1).invoke() }, cursor)
    }
    val pagerState = rememberPagerState { viewModel.uiState.value.data?.course?.modules?.getOrNull(cursor.intValue)?.images?.size ?: 0 }
    val onPage = remember(viewModel) { DispatchLambda(13, viewModel, cursor) }
    val openDrawer = remember(drawerState) { LaunchTrainingAction(scope, drawerState, 0) }
    ModalDrawer(drawerContent = { with(drawer) { Content() } }, drawerState = drawerState) {
        CourseDetailContent(pagerState, openDrawer, viewModel.uiState, cursor, viewModel.contentVisible, scope, viewModel, context,
            sessionStore, attachments, openAttachment,
            { CapturedAction({}, training.viewModelScope, { onFinished(); training.onBackClick() }, viewModel, viewModel.uiState, 11).invoke() },
            onPage)
    }
}
