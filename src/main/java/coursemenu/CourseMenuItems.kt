package coursemenu

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.types.SessionStatus
import com.lordazo.features.stafftraining.domain.Course

/**
 * The status menu of an external course's card ([CourseMenuContentLambda]): each status that a
 * course moves through; a pick sets it on the course, hands the course on and closes the menu.
 */
@Composable
fun CourseMenuItems(course: Course, onPick: (Course) -> Unit, expanded: MutableState<Any?>) {
    for (status in SessionStatus.entries) {
        DropdownMenuItem(onClick = {
            course.status = status.value
            expanded.value = false
            onPick(course)
        }) { Text(status.value) }
    }
}
