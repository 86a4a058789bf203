package state

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator

/**
 * The candidate job application screen's state, taken from its view model as the screen shows it:
 * the job's form ([applicationState]) and the candidate's profile, whose attachments a picked file
 * updates (ResolveAttachmentCoroutine); the submit's answer ([contentState]), while which
 * [controller], the loading dialog, shows; and [showWelcome], set once a form with a welcome
 * message has loaded, until the welcome shows.
 */
class ApplyUiState {
    @JvmField var applicationState: UIState<CandidateApplicationManagement?> = UIState()
    var profileState: UIState<CandidateProfile?> = UIState()
    var contentState: UIState<Any?> = UIState()
    var controller: FormNavigator? = null
    @JvmField var showWelcome: Boolean = false
}
