package signup

import com.lordazo.features.auth.presentation.signup.staff.SignUpFragment
import app.attachment.RealmSource
import app.attachment.SessionStore
import di.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Type 0 supplies RealmSource, 1 SessionStore, and any other value a ViewModelOwner built from the
 * fragment.
 */
class SignUpDependencyProvider(
    private val fragment: SignUpFragment,
    private val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> fragment.getKoinScope().get<RealmSource>()
            1 -> fragment.getKoinScope().get<SessionStore>()
            else -> ViewModelOwner.from(fragment, fragment)
        }
    }
}
