package app.leave.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course
import kotlin.jvm.internal.Ref

/**
 * The staff training screens' view model (the training graph's, which the course screen shares):
 * the courses, which come from the app's own sample courses ([seedCourses]; the training API
 * declares no endpoint), and the course drawer's back. refresh runs each time the training screen
 * starts (LifecycleEventHandler kind 13). The staff screens name it app.training.TrainingViewModel
 * and app.training.course.TrainingViewModel too.
 */
class TrainingViewModel : ViewModel() {
    private val courses = Ref.ObjectRef<List<Course>>()
    val coursesState = mutableStateOf(UIState<List<Course>>())

    /** Where the course drawer's back arrow goes; the course screen sets it. */
    var onBack: () -> Unit = {}

    /**
     * Publishes the courses; they are seeded once, so a course started or finished keeps its
     * status on a later refresh.
     */
    fun refresh() {
        if (courses.element == null) seedCourses(courses)
        coursesState.value = UIState(data = courses.element)
    }

    fun onBackClick() = onBack()
}
