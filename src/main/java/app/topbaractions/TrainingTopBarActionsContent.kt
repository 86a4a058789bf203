/*
 * Draws the course bar's info button, which writes the loaded course's description into message
 * and then raises messageVisible.
 */
package app.topbaractions

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.training.course.CourseLoadState
import com.lordazo.R
import androidx.compose.runtime.MutableState

/** [TrainingTopBarActions]' info button: the loaded course's description, shown in the message dialog. */
@JvmName("TrainingTopBarActions")
@Composable
fun TrainingTopBarActionsContent(viewModel: CourseLoadState, message: MutableState<Any?>, messageVisible: MutableState<Any?>) {
    // Read during composition, so the button stays disabled until uiState holds a course; a course
    // with no description gives empty text.
    val course = viewModel.uiState.value.data
    IconButton(onClick = {
        message.value = course?.courseDescription.orEmpty()
        messageVisible.value = true
    }, enabled = course != null) {
        Icon(painterResource(R.drawable.ic_app_bar_info), contentDescription = "Info")
    }
}
