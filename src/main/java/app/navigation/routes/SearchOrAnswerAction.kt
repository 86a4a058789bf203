/*
 * Takes four untyped arguments and a target whose real type depends on caseIndex, and casts them
 * inside each branch. The search branches write the keyword, the query flag, the category id and
 * the filter into the current back stack entry's SavedStateHandle, then call
 * NavigationHelper.navigateWithValue. The answer branch reads the application from a
 * CandidateApplyViewModel's state, merges one answer into a copy of its answers map and writes the
 * result back.
 */
package app.navigation.routes

import app.candidate.ui.CandidateApplyViewModel
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import com.lordazo.features.core.domain.model.UIState
import androidx.navigation.NavController
import navigation.ApplicationViewModelHolder
import helpers.NavigationHelper

// Cases 0 and 1 open a search result screen; any other case stores an answer of a job application.
class SearchOrAnswerAction(
    val caseIndex: Int,
    val target: Any,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ) {
        when (this.caseIndex) {
            0 -> {
                // Here target must be a NavController, p1 a non-null String and p2 a non-null
                // Boolean, or the casts throw before anything is stored.
                val controller = this.target as NavController
                val keyword = p1 as String
                val includeKeywordAsQuery = p2 as Boolean
                val categoryId = p3 as String?
                val searchFilter = p4 as CandidateSearchFilter?
                controller.currentBackStackEntry?.savedStateHandle?.set("keyword", keyword)

                // All four values are written before navigating, while the current entry is still
                // the calling screen; if there is no current entry, the safe calls skip every
                // write silently.
                controller.currentBackStackEntry?.savedStateHandle?.set("includeKeywordAsQuery", includeKeywordAsQuery)
                controller.currentBackStackEntry?.savedStateHandle?.set("categoryId", categoryId)
                controller.currentBackStackEntry?.savedStateHandle?.set("searchFilter", searchFilter)
                NavigationHelper.navigateWithValue(
                    ExploreRoute.SEARCH_RESULT.value,
                    "destRoute",
                    true,
                    controller,
                    ExploreRoute.SEARCH_RESULT.value,
                )
            }
            1 -> {
                val controller = this.target as NavController
                val keyword = p1 as String
                val includeKeywordAsQuery = p2 as Boolean
                val categoryId = p3 as String?
                val searchFilter = p4 as CandidateSearchFilter?
                controller.currentBackStackEntry?.savedStateHandle?.set("keyword", keyword)

                controller.currentBackStackEntry?.savedStateHandle?.set("includeKeywordAsQuery", includeKeywordAsQuery)
                controller.currentBackStackEntry?.savedStateHandle?.set("categoryId", categoryId)
                controller.currentBackStackEntry?.savedStateHandle?.set("searchFilter", searchFilter)
                // Case 1 differs from case 0 only in using HomeRoute.SEARCH_RESULT instead of
                // ExploreRoute.SEARCH_RESULT, passed as both the first and the last argument.
                NavigationHelper.navigateWithValue(
                    HomeRoute.SEARCH_RESULT.value,
                    "destRoute",
                    true,
                    controller,
                    HomeRoute.SEARCH_RESULT.value,
                )
            }
            else -> {
                // In this branch target must be an ApplicationViewModelHolder whose viewModel is a
                // CandidateApplyViewModel, and p1 must be a non-null String key.
                val holder = this.target as ApplicationViewModelHolder
                val key = p1 as String
                val value = p2 as Any
                val questionId = p3 as String?
                val index = p4 as Int?
                val applicationViewModel = holder.viewModel as CandidateApplyViewModel
                val answerState = applicationViewModel.candidateState
                // If there is no application, the merge still starts from an empty map, but
                // current?.answers is skipped and UIState(data = null) is written.
                val current = (answerState.value as UIState<*>).data as CandidateApplicationManagement?
                val updatedAnswers = (current?.answers ?: emptyMap()).toMutableMap()
                if (questionId != null) {
                    // Answers grouped under a question id are a list of maps; the index picks the entry.
                    val questionAnswers = updatedAnswers.get(questionId) as? List<*>
                    val mutable = (questionAnswers ?: emptyList<Any?>()).toMutableList()
                    // The list is padded with empty maps up to the index: with index 2 and a list
                    // of size 1, two maps are added, the size becomes 3 and entry 2 exists; a null
                    // index means entry 0.
                    while (mutable.size <= (index ?: 0)) {
                        mutable.add(LinkedHashMap<String, Any>())
                    }
                    // This cast fails if an existing entry at that position is not a mutable map.
                    @Suppress("UNCHECKED_CAST")
                    (mutable.get(index ?: 0) as MutableMap<String, Any>).put(key, value)

                    updatedAnswers.put(questionId, mutable)
                    current?.answers = updatedAnswers

                    // The same current object is wrapped in a new UIState and assigned back to
                    // candidateState.
                    answerState.value = UIState(data = current)
                } else {
                    // Without a question id, the answer is stored at the top level under key and
                    // replaces any earlier value for that key.
                    updatedAnswers.put(key, value)

                    current?.answers = updatedAnswers

                    answerState.value = UIState(data = current)
                }
            }
        }
    }
}
