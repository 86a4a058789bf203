/*
 * Marks the loaded course's training progress as completed by sending one progress update through
 * the repository.
 */
package app.training.course

import androidx.compose.runtime.MutableState
import app.types.EventStatus
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course
import com.lordazo.features.stafftraining.domain.ProgressRequest

suspend fun completeCourse(
    progressRepository: ProgressRepository,
    uiState: MutableState<UIState<Course>>,
) {
    // Returns before building a request when no course data is loaded.
    val data = uiState.value.data ?: return
    // The module id is the text of the course's last module.
    val request = ProgressRequest(
        trainingProgressId = data.id,
        status = EventStatus.COMPLETED.value,
        moduleId = uiState.value.data!!.course.modules.get(uiState.value.data!!.course.modules.size - 1).text
    )
    progressRepository.updateProgress(request)
}
