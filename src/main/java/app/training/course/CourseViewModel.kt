package app.training.course

import com.lordazo.features.stafftraining.domain.ProgressRequest

/**
 * The course screen's progress holder: starting a course ([ProgressUpdater]) and finishing it
 * ([completeCourse]) send their progress through it. The course screens name it
 * ProgressRepository and UseCase too.
 */
interface CourseViewModel {
    suspend fun updateProgress(request: ProgressRequest)
}

typealias ProgressRepository = CourseViewModel

typealias UseCase = CourseViewModel
