package app.training

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course

/**
 * The training list (a plain one: the first commit holds no screen function for it; the tabbed
 * list that it would show, app.util.AppComposablesKt.CoursesTabContent with
 * app.roster.ui3.TrainingContentLambda's cards, waits for the many pieces it names): each course's
 * name, description, dates, status and progress; a course opens it.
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
