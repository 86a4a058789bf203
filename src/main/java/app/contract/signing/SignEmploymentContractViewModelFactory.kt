/*
 * Acts as a no-argument function whose result depends on variant. One class can therefore supply
 * either a dependency lookup or a view model owner for the fragment.
 */
package app.contract.signing

import app.attachment.SessionStore
import com.lordazo.features.onboarding.presentation.signemploymentcontract.SignEmploymentContractFragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ViewModelOwner

// variant 0 resolves an injected dependency, anything else builds the view model owner.
class SignEmploymentContractViewModelFactory(
    private val fragment: SignEmploymentContractFragment,
    private val variant: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (variant) {
            // Resolved through Koin's get on every call; nothing is cached in this class.
            0 -> return fragment.get<SessionStore>()
            else -> {
                val store: ViewModelStoreOwner = fragment

                // The fragment is passed both as the ViewModelStoreOwner and as the second
                // argument, so view models resolved with this owner are kept in the fragment's
                // store.
                return ViewModelOwner(store, fragment)
            }
        }
    }
}
