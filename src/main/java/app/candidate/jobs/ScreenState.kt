/*
 * Reads the view model's three UI state values once, when the object is built, plus whether the
 * session store holds a non-empty active token; later state changes do not update them.
 */
package app.candidate.jobs

import app.attachment.SessionStore
import com.lordazo.features.core.domain.model.UIState

class ScreenState(viewModel: CandidateJobViewModel, sharedPrefs: SessionStore) {
        val primaryState: UIState<*> = viewModel.categoriesState.value as UIState<*>
        val secondaryState: UIState<*> = viewModel.jobPostState.value as UIState<*>
        val tertiaryState: UIState<*> = viewModel.companyJobsState.value as UIState<*>
        val hasPreferredValue: Boolean = !sharedPrefs.activeToken.isNullOrEmpty()
    }
