package app.candidate.menu

import app.attachment.SessionStore
import app.exec.AppScreens
import com.lordazo.features.auth.domain.AuthUseCase
import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment

// Resolves one of the fragment's dependencies from its scope; selector 0 is the auth use case.
class ServiceProvider(val fragment: CandidateMenuFragment, val selector: Int) : () -> Any? {
    /**
     * Any selector other than 0 falls through to SessionStore instead of failing on an unknown
     * selector.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> AppScreens.getKoinScope(fragment).get(AuthUseCase::class, null, null)
        else -> AppScreens.getKoinScope(fragment).get(SessionStore::class, null, null)
    }
}
