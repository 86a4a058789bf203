package app.account

import app.attachment.SessionStore
import com.lordazo.features.onboarding.presentation.resetpassword.ResetPasswordFragment
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies values lazily for the fragment. Kind 0 gives the SessionStore from its Koin scope, and
 * any other kind gives a ViewModelOwner over the fragment's own store.
 */
class ResetPasswordLazyProvider(
    private val fragment: ResetPasswordFragment,
    private val kind: Int,
) : Function0<Any?>  {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return fragment.getKoinScope().get<SessionStore>(SessionStore::class, null, null)
            }
            else -> {
                val viewModelStore = fragment.viewModelStore
                return ViewModelOwner(viewModelStore, fragment)
            }
        }
    }



}
