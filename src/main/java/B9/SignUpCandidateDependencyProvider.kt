/*
 * Supplies objects for the sign-up fragment by kind: 0 and 1 fetch a RealmSource and a
 * SessionStore from Koin, and any other kind builds a ViewModelOwner with the fragment passed for
 * both arguments.
 */
package B9

import app.attachment.RealmSource
import app.attachment.SessionStore
import com.lordazo.features.auth.presentation.signup.candidate.SignUpCandidateFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ViewModelOwner

internal class SignUpCandidateDependencyProvider(
    private val _fragment: SignUpCandidateFragment,
    private val _kind: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (_kind) {
            0 -> _fragment.get<RealmSource>()
            1 -> _fragment.get<SessionStore>()
            else -> ViewModelOwner.from(_fragment, _fragment)
        }
    }
}
