/*
 * Holds the two use cases and two LiveData State holders for the job category screen.
 * loadJobCategories drives loadingState through LoadJobCategoriesLauncher and
 * LoadJobCategoriesCoroutine. updateState is written by UpdateProfileCoroutine when other code
 * launches UpdateProfileLauncher with this view model. Each LiveData goes through
 * NavigationHelper.initialize before it is stored in its field.
 */
package app.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.candidatecore.domain.CandidateGetJobCategoriesUseCase
import com.lordazo.features.candidatecore.domain.CandidateUpdateProfileUseCase
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.core.domain.model.State
import helpers.NavigationHelper
import kotlinx.coroutines.launch

class SelectJobCategoryViewModel(
    candidateGetJobCategoriesUseCase: CandidateGetJobCategoriesUseCase,
    candidateUpdateProfileUseCase: CandidateUpdateProfileUseCase
) : ViewModel() {
    val getJobCategoriesUseCase: CandidateGetJobCategoriesUseCase
    val updateProfileUseCase: CandidateUpdateProfileUseCase
    /**
     * The outer State, the list and each entry may all be null. SelectJobCategoryHandler kind 0
     * turns these nulls into an empty list or drops them.
     */
    val loadingState: MutableLiveData<State<List<JobCategory?>?>?>
    val updateState: MutableLiveData<State<CandidateProfile?>?>

    init {
        this.getJobCategoriesUseCase = candidateGetJobCategoriesUseCase
        this.updateProfileUseCase = candidateUpdateProfileUseCase
        val loadingState = MutableLiveData<State<List<JobCategory?>?>?>()
        NavigationHelper.initialize(loadingState)
        this.loadingState = loadingState
        val updateState = MutableLiveData<State<CandidateProfile?>?>()
        NavigationHelper.initialize(updateState)
        this.updateState = updateState
    }

    /** Loads the job categories in viewModelScope; loadingState follows the load. */
    fun loadJobCategories() {
        // Each call starts a separate load, so overlapping calls can post interleaved states to
        // loadingState.
        viewModelScope.launch { LoadJobCategoriesLauncher(this@SelectJobCategoryViewModel)() }
    }
}
