package app.training.course

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import app.leave.SubCategoryRenderer
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course
import com.lordazo.features.stafftraining.domain.ProgressRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The course screen's view model: the course that is open, with its modules framed by an
 * introduction and a remarks entry ([CourseLoadCoroutine]), its modules' downloaded files and the
 * progress that starting and finishing the course send ([CourseViewModel], which the course's
 * pieces name ProgressRepository and UseCase too).
 */
class CourseLoadState : ViewModel(), CourseViewModel {
    /**
     * The open course; the pieces read it as uiState and as courseState. A module changed in place
     * is written back as the same course, so each write counts as a change.
     */
    val uiState = mutableStateOf(UIState<Course>(), neverEqualPolicy())
    val courseState get() = uiState
    val isLoading = mutableStateOf(false)
    val isDownloadingAttachments = mutableStateOf(false)
    /** The last progress sent: loading while it goes, then the request, or its error. */
    val requestState = mutableStateOf(UIState<ProgressRequest>())
    /** Whether the module's content shows; a page change hides it until the new page is in. */
    val contentVisible = mutableStateOf(true)
    val onContentVisibleChange: (Boolean) -> Unit = { contentVisible.value = it }
    /** The modules whose files were asked for: a module's files are fetched once a screen. */
    private val requestedModules = mutableSetOf<Int>()

    override suspend fun openModule(module: Course.CourseContent.Module, context: Context, scope: SessionStore) {
        if (!isDownloadingAttachments.value && requestedModules.add(module.number)) super.openModule(module, context, scope)
    }

    /** Loads course into the screen; a null course opens nothing. */
    fun openCourse(course: Course, context: Context) {
        uiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main, block = CourseLoadCoroutine(context, this, course))
    }

    /** The course screen's effect opens the course it was handed through here. */
    fun showCourseDialog(course: Course, context: Context) = openCourse(course, context)

    /**
     * Sends progress: the open course takes the request's status (a started course is ongoing, a
     * finished one completed, at 100%), and requestState holds the request once it is in.
     */
    override suspend fun updateProgress(request: ProgressRequest) {
        requestState.value = UIState(isLoading = true)
        val course = uiState.value.data
        if (course != null && course.id == request.trainingProgressId) {
            request.status?.let { course.status = it }
            if (request.status == app.types.EventStatus.COMPLETED.value) course.courseProgress = 100
            uiState.value = uiState.value.copy(data = course)
        }
        requestState.value = UIState(data = request)
    }

    /**
     * Downloads the files of module [segment] (url holds their addresses, comma-separated) into
     * the cache; each image that comes in is set on its module ([SubCategoryRenderer]).
     * isDownloadingAttachments stays true until all have come in, or one fails.
     */
    override suspend fun loadModuleContent(url: String, segment: Int, type: String, context: Context, scope: SessionStore) {
        val urls = url.split(",").filter { it.isNotBlank() }
        if (urls.isEmpty()) return
        isDownloadingAttachments.value = true
        val attachments = ArrayList<Attachment>()
        val target = urls.map { Attachment(name = it, url = it, withEmbeddedBaseUrl = true) }
        withContext(Dispatchers.IO) {
            urls.forEachIndexed { position, address ->
                AttachmentFileUtils.downloadAttachment(context, scope, "module_${segment}_$position", address, true,
                    { isDownloadingAttachments.value = false },
                    SubCategoryRenderer(attachments, this@CourseLoadState, target, segment, type, position))
            }
        }
    }
}
