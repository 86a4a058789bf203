package state

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.UIState

/**
 * The candidate job application screen's state, taken from its view model as the screen shows it:
 * the job's form ([applicationState]) and the candidate's profile, whose attachments a picked file
 * updates (ResolveAttachmentCoroutine).
 */
class ApplyUiState {
    var applicationState: UIState<CandidateApplicationManagement?> = UIState()
    var profileState: UIState<CandidateProfile?> = UIState()
}
