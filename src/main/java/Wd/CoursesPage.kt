package Wd

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.navigation.routes.NavActionHandler
import app.roster.ui3.TrainingContentLambda
import app.types.SessionStatus
import app.ui.theme.AppColors
import com.lordazo.features.stafftraining.domain.Course
import kotlin.jvm.internal.Ref

/**
 * A page of the training list's tabs ([CoursesPagerContent]): page 0 the internal courses, page 1 the external
 * ones, each on its own list state; a progress indicator while [isBusy]. A card opens its course
 * through its page's handler.
 */
@Composable
fun CoursesPage(
    page: Int, courses: List<*>, isBusy: Boolean, internalState: LazyListState, externalState: LazyListState,
    openInternal: NavActionHandler, openExternal: NavActionHandler, onStatusChange: Function1<*, *>,
) {
    if (isBusy) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    val internal = page == 0
    val shown = courses.filterIsInstance<Course>().filter { it.isInternalCourse() == internal }
    LazyColumn(Modifier.fillMaxSize(), state = if (internal) internalState else externalState) {
        items(shown, key = { it.id }) { course -> CourseCard(course, if (internal) openInternal else openExternal, onStatusChange) }
    }
}

/**
 * A course's card: its name over the first commit's card content ([TrainingContentLambda] variant
 * 0: progress, start and end dates beside the status box, whose menu sets an external course's
 * status); a tap opens the course.
 */
@Composable
fun CourseCard(course: Course, open: NavActionHandler, onStatusChange: Function1<*, *>) {
    val menuExpanded = remember(course) { mutableStateOf<Any?>(false) }
    val message = Ref.ObjectRef<String>().apply { element = "" }
    val onOpen = { open.invoke(null, course) }
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clickable(onClick = onOpen), elevation = 2.dp) {
        Column(Modifier.padding(12.dp)) {
            Text(course.courseName, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 4.dp))
            ConstraintLayout(Modifier.fillMaxWidth()) {
                // Read on each pass of the content, which a status picked in the menu draws again.
                val background = Ref.LongRef().apply {
                    element = when (course.status) {
                        SessionStatus.ONGOING.value -> AppColors.statusOngoing
                        SessionStatus.COMPLETED.value -> AppColors.statusCompleted
                        else -> AppColors.statusDefault
                    }.value.toLong()
                }
                TrainingContentLambda(X1.ConstraintLayoutCalls(this), onOpen, background, course, menuExpanded, message, onStatusChange)
                    .invoke(currentComposer, 0)
            }
        }
    }
}
