/*
 * Resets one part of a CandidateSearchFilter, or all of it, to the values from
 * CandidateSearchFilter.populate() and reports the result through onResult.
 */
package app.candidate.ui3

import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter

class FilterResetAction(
    val mode: FilterState,
    val onResult: (CandidateSearchFilter) -> Unit,
    val filter: CandidateSearchFilter
) : () -> Any? {

    override fun invoke(): Any {
        // Branches on the enum position, so reordering FilterState entries changes which field is
        // reset. Ordinal 0 replaces the whole filter, and ordinals above 3 call nothing.
        val i = mode.ordinal
        val result = onResult
        when {
            i == 0 -> result.invoke(CandidateSearchFilter.populate())
            i == 1 -> {
                val copy = CandidateSearchFilter.populate().jobType
                result.invoke(filter.copy(jobType = copy))
            }
            i == 2 -> {
                val copy = CandidateSearchFilter.populate().experience
                result.invoke(filter.copy(experience = copy))
            }
            i == 3 -> {
                val copy = CandidateSearchFilter.populate().location
                result.invoke(filter.copy(location = copy))
            }
            else -> {}
        }
        return Unit
    }
}
