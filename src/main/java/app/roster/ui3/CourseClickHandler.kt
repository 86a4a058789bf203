/*
 * Adapts a (Course, TrainingListItemType?) callback to a one-argument course click: kind 0 tags
 * the call HEADER, and any other kind tags it STATUS.
 */
package app.roster.ui3

import com.lordazo.features.stafftraining.domain.Course

class CourseClickHandler(private val action: (Course, TrainingListItemType?) -> Unit, private val kind: Int) :
    (Course) -> Unit {
    override fun invoke(course: Course) {

        when (kind) {

            0 -> action(course, TrainingListItemType.HEADER)

            else -> action(course, TrainingListItemType.STATUS)


        }
    }
}
