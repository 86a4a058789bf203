package app.candidate.jobs

import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Loads the categories first, then starts loading the job post itself on the main dispatcher.
internal suspend fun CandidateJobViewModel.loadJobPost(postId: String) =
    try { categoriesState.value = UIState(false, data = withContext(Dispatchers.IO) { fetchJobCategories() }); viewModelScope.launch(Dispatchers.Main) { BrandProfileLoader(this@loadJobPost, postId).load() } } catch (throwable: Throwable) { ErrorHandler.handleError(throwable, jobPostState) }
