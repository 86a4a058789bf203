/*
 * After a half-second pause, prepares a course for display and posts it to the view model's UI
 * state. The course first passes through CourseStoreCoroutine on the IO dispatcher into a Ref
 * holder, which every later step reads. Its module list is rebuilt, and that same Course object
 * becomes the state's data.
 */
package app.training.course

import android.content.Context

import app.types.ContentType
import app.ui.dialog.DateTimeUtils

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course

import errors.ErrorHandler

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Loads [course] into [viewModel], framing its modules with an introduction and a remarks entry. */
class CourseLoadCoroutine(val context: Context,
    val viewModel: CourseLoadState, val course: Course) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Cancellation during this delay throws CancellationException, which the catch below
            // rethrows.
            delay(500L)

            val holder = Ref.ObjectRef<Course>()

            // withContext suspends until the store has run, so the holder is filled before the
            // reads below; an ObjectRef holds null until then.
            withContext(Dispatchers.IO, CourseStoreCoroutine(holder, course))

            val courseSubtitle = holder.element.course.courseSubtitle

            val value = ContentType.INTRODUCTION.value

            val courseDescription = holder.element.course.courseDescription

            val bannerImage = holder.element.course.bannerImage

            val languageProvider = DateTimeUtils.languageProvider

            val endDate = DateTimeUtils.formatIsoDateTimeOrDefault(holder.element.endDate,
                "dd/MM/yyyy")

            // The introduction entry takes its fields from the course summary, plus the formatted
            // end date as its due date.
            val introductionModule = Course.CourseContent.Module(courseSubtitle, value,
                courseDescription, bannerImage = bannerImage, dueDate = endDate)

            val remarksTitle = context.getString(2131951937)

            val remarksType = ContentType.REMARKS.value

            val employeeRemarks = holder.element.employeeRemarks

            val remarksModule = Course.CourseContent.Module(remarksTitle, remarksType,
                text = employeeRemarks)

            // The final order is introduction, then the original modules unchanged, then remarks;
            // two original modules give a list of four.
            val modules = arrayListOf(introductionModule)

            modules.addAll(holder.element.course.modules)

            modules.add(remarksModule)

            // This replaces the list on the shared Course itself, so loading the same object again
            // would wrap its modules a second time.
            holder.element.course.modules = modules

            viewModel.uiState.value = UIState(false, data = holder.element)
        } catch (th : Throwable) {
            if (th is CancellationException) throw th
            // Every failure other than cancellation is reported through uiState.
            ErrorHandler.handleError(th, viewModel.uiState)
        }
    }

}
