package app.leave.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course
import com.lordazo.features.stafftraining.domain.Quiz
import kotlin.jvm.internal.Ref

/**
 * The staff training screens' view model (the training graph's, which the course screen shares):
 * the courses and the quizzes, which come from the app's own samples ([seedCourses], [seedQuizzes];
 * the training API declares no endpoint), and the course drawer's back. refresh runs each time the training screen
 * starts (LifecycleEventHandler kind 13). The staff screens name it app.training.TrainingViewModel
 * and app.training.course.TrainingViewModel too.
 */
class TrainingViewModel : ViewModel() {
    private val courses = Ref.ObjectRef<List<Course>>()
    val coursesState = mutableStateOf(UIState<List<Course>>())
    private val quizzes = Ref.ObjectRef<List<Quiz>>()
    val quizzesState = mutableStateOf(UIState<List<Quiz>>())

    /** Where the course drawer's back arrow goes; the course screen sets it. */
    var onBack: () -> Unit = {}

    /**
     * Publishes the courses and the quizzes; they are seeded once, so a course or quiz started or
     * finished keeps its status on a later refresh.
     */
    fun refresh() {
        if (courses.element == null) seedCourses(courses)
        if (quizzes.element == null) seedQuizzes(quizzes)
        coursesState.value = UIState(data = courses.element)
        quizzesState.value = UIState(data = quizzes.element)
    }

    fun onBackClick() = onBack()
}
