package appraisal.home

import app.types.ProbationStatus
import com.lordazo.features.appraisal.domain.model.Appraisal

/**
 * The order of the list's sort selector: with [mode] 1 (Pending) the appraisals still open come
 * first, with 0 (Completed) the finished ones (review completed, probation passed or failed);
 * the order within each group stays as it came.
 */
class AppraisalSortComparator(private val mode: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = if (isCompleted(a as Appraisal.AppraisalItem)) 1 else 0
        val second = if (isCompleted(b as Appraisal.AppraisalItem)) 1 else 0
        return if (mode == 1) first - second else second - first
    }

    private fun isCompleted(item: Appraisal.AppraisalItem): Boolean =
        listOf(ProbationStatus.REVIEW_COMPLETED, ProbationStatus.PASS_PROBATION, ProbationStatus.FAIL_PROBATION)
            .any { item.status.equals(it.value, ignoreCase = true) }
}
