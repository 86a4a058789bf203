/*
 * Turns a list of filter items picked in the UI into a new CandidateSearchFilter and passes it to
 * onFilter. caseIndex, fixed at construction, chooses which field of the copied filter the list
 * replaces, and every other field keeps its value.
 */
package app.candidate.ui3

import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter

class CandidateFilterUpdater(
    val onFilter: (CandidateSearchFilter) -> Unit,
    val filter: CandidateSearchFilter,
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val info = p1 as List<CandidateSearchFilter.FilterItem>
                // Positional copy, so the list replaces the first constructor parameter.
                this.onFilter(filter.copy(info))
            }
            1 -> {
                val info = p1 as List<CandidateSearchFilter.FilterItem>
                this.onFilter(filter.copy(jobType = info))
            }
            2 -> {
                val info = p1 as List<CandidateSearchFilter.FilterItem>
                this.onFilter(filter.copy(experience = info))
            }
            3 -> {
                val info = p1 as List<CandidateSearchFilter.FilterItem>
                this.onFilter(filter.copy(location = info))
            }
            else -> {
                val info = p1 as List<CandidateSearchFilter.FilterItem>
                // Any index outside 0..3, negative included, lands here. The first four components
                // are passed back unchanged, so the list fills the fifth parameter.
                this.onFilter(
                    filter.copy(
                        filter.component1(),
                        filter.component2(),
                        filter.component3(),
                        filter.component4(),
                        info
                    )
                )
            }
        }
    }
}
