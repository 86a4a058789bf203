/*
 * Writes the course into the holder when invoked; CourseLoadCoroutine runs it through withContext
 * on the IO dispatcher and reads the holder afterwards.
 */
package app.training.course

import com.lordazo.features.stafftraining.domain.Course

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/** Stores [course] in [holder]. */
class CourseStoreCoroutine(val holder: Ref.ObjectRef<Course>,
    val course: Course) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        holder.element = course
    }

}
