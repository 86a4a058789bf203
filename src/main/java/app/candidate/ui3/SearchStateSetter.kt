/*
 * A function object that writes a value into one of the owner's states, chosen by kind: 0 casts
 * the value to a filter and sets filterState; any other kind sets pageState as an Int.
 */
package app.candidate.ui3

import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter

class SearchStateSetter(
    val owner: CandidateSpotlightViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> owner.filterState.value = value as CandidateSearchFilter
            else -> owner.pageState.intValue = value as Int
        }
    }
}
