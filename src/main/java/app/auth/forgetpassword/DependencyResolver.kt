/*
 * Resolves a dependency from the fragment's Koin scope by kind: 0 returns the
 * ForgetPasswordViewModel, and any other value returns the SessionStore. The result is typed Any,
 * so callers must cast it.
 */
package app.auth.forgetpassword

import app.attachment.SessionStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.lordazo.features.auth.presentation.forgetpassword.ForgetPasswordFragment

@OptIn(KoinInternalApi::class)
class DependencyResolver(
    private val fragment: ForgetPasswordFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.getKoinScope().get(ForgetPasswordViewModel::class, null, null)
            else -> return fragment.getKoinScope().get(SessionStore::class, null, null)
        }
    }
}
