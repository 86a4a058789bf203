/*
 * Holds the Compose state of a candidate's job screen and starts its work: loading a job post with
 * its categories, and flipping a post's saved mark. Each public call launches on the main
 * dispatcher and hands off to suspend extensions in this package. Those extensions call the use
 * cases on the IO dispatcher and write data or errors into the state fields.
 */
package app.candidate.jobs

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.candidatecore.domain.CandidateGetJobCategoriesUseCase
import com.lordazo.features.candidatecore.domain.CandidateSaveJobPostUseCase
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatejobdetails.domain.CandidateGetJobPostUseCase
import com.lordazo.features.candidatejobdetails.domain.CandidateGetJobPostsFromACompanyUseCase
import com.lordazo.features.candidatejobdetails.domain.CandidateUpdateJobPostTotalViewsUseCase
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.candidate.jobs.loadJobPost as fetchCategoriesAndJobPost

class CandidateJobViewModel(
    val candidateGetJobCategoriesUseCase: CandidateGetJobCategoriesUseCase,
    val candidateGetJobPostUseCase: CandidateGetJobPostUseCase,
    val getJobsFromACompanyUseCase: CandidateGetJobPostsFromACompanyUseCase,
    val candidateUpdateJobPostTotalViewsUseCase: CandidateUpdateJobPostTotalViewsUseCase,
    val candidateSaveJobPostUseCase: CandidateSaveJobPostUseCase
) : ViewModel() {
    /**
     * Holds the flattened sub-categories. Structural equality means assigning an equal UIState
     * triggers no recomposition, unlike the two never-equal states below, which notify on every
     * write.
     */
    val categoriesState = mutableStateOf(UIState<List<Any?>>(), androidx.compose.runtime.structuralEqualityPolicy())
    val jobPostState = mutableStateOf(UIState<Job?>(), androidx.compose.runtime.neverEqualPolicy())
    val companyJobsState = mutableStateOf(UIState<List<Job>>(), androidx.compose.runtime.neverEqualPolicy())
    val viewsState = mutableStateOf(UIState<Job?>(), androidx.compose.runtime.structuralEqualityPolicy())
    val saveState = mutableStateOf(UIState<Job?>(), androidx.compose.runtime.structuralEqualityPolicy())

    /**
     * Loads the job post postId, as a job's details ask for it (ActionInvoker kind 13): marked loading,
     * then its categories, the post and the company's other jobs.
     */
    fun loadJobPost(postId: String) {
        // Set before launching so the screen shows loading at once.
        jobPostState.value = UIState(isLoading = true)
        // The alias reaches the package's suspend extension, because a plain loadJobPost call here
        // would resolve to this member instead.
        viewModelScope.launch(Dispatchers.Main) { fetchCategoriesAndJobPost(postId) }
    }

    /** Saves or removes the job post postId; action is a BookmarkAction value, the request's action. */
    fun updateBookmark(postId: String, action: String, isCompanyJobsList: Boolean) {
        // toggleJobSaved flips the shown saved mark first and flips it back if the save throws.
        viewModelScope.launch(Dispatchers.Main) { toggleJobSaved(isCompanyJobsList, postId, action) }
    }
}
