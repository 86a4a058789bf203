/*
 * Supplies dependencies lazily as a Function0: types 0 and 1 resolve RealmSource and SessionStore
 * from the fragment's Koin scope, and any other type builds a ViewModelOwner with the fragment in
 * both roles.
 */
package signup

import com.lordazo.features.auth.presentation.signup.staff.SignUpFragment
import app.attachment.RealmSource
import app.attachment.SessionStore
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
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
