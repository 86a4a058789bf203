/*
 * Supplies a value on demand for ResetPasswordFragment. Kind 0 resolves SessionStore from the
 * fragment's Koin scope with no qualifier and no parameters. Every other kind wraps the fragment
 * as a ViewModelOwner, passing it in both constructor positions.
 */
package app.account

import app.attachment.SessionStore
import com.lordazo.features.onboarding.presentation.resetpassword.ResetPasswordFragment
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.annotation.KoinInternalApi

class ResetPasswordLazyProvider(
    private val fragment: ResetPasswordFragment,
    private val kind: Int,
) : Function0<Any?>  {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return fragment.getKoinScope().get<SessionStore>(SessionStore::class, null, null)
            }
            else -> {
                return ViewModelOwner(fragment, fragment)
            }
        }
    }



}
