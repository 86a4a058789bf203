package app.training.course

import android.content.Context
import app.attachment.SessionStore
import com.lordazo.features.stafftraining.domain.Course
import com.lordazo.features.stafftraining.domain.ProgressRequest

/**
 * The course screen's progress holder: starting a course ([ProgressUpdater]) and finishing it
 * ([completeCourse]) send their progress through it, and a module's files come in through it
 * ([ModuleContentLoader]). The course screens name it ProgressRepository and UseCase too; the
 * course screen's view model, [CourseLoadState], is the one.
 */
interface CourseViewModel {
    suspend fun updateProgress(request: ProgressRequest)

    suspend fun loadModuleContent(url: String, segment: Int, type: String, context: Context, scope: SessionStore)

    /** Fetches the files of a module that opens (MultiLambda kind 20). */
    suspend fun openModule(module: Course.CourseContent.Module, context: Context, scope: SessionStore) =
        ModuleContentLoader(module, this, context, scope)()
}

typealias ProgressRepository = CourseViewModel

typealias UseCase = CourseViewModel
