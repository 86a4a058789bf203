/*
 * Marks a course as ongoing: each call sends one ProgressRequest with the course id and ONGOING
 * status to the repository.
 */
package app.training.course

import com.lordazo.features.stafftraining.domain.Course
import com.lordazo.features.stafftraining.domain.ProgressRequest
import app.types.EventStatus

internal class ProgressUpdater(
    private val course: Course,
    private val repository: UseCase
) {
    suspend operator fun invoke() {
        val progress = ProgressRequest(
            trainingProgressId = course.id,
            status = EventStatus.ONGOING.value,
        )
        repository.updateProgress(progress)
    }
}
