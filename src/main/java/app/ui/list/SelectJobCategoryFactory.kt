/*
 * A no-argument provider tied to the fragment. Kind 0 resolves SessionStore from the fragment's
 * Koin scope. Any other kind returns a ViewModelOwner built from the fragment, passed as both
 * arguments.
 */
package app.ui.list

import com.lordazo.features.onboarding.presentation.selectjobcategory.SelectJobCategoryFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import app.attachment.SessionStore
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in covers the Koin API that is marked internal and used in invoke.
 */
@OptIn(KoinInternalApi::class)
class SelectJobCategoryFactory(val fragment: SelectJobCategoryFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val koinScope = fragment.getKoinScope()
                return koinScope.get(SessionStore::class, null, null)
            }

            else -> {
                return ViewModelOwner.from(fragment, fragment)
            }
        }
    }
}
