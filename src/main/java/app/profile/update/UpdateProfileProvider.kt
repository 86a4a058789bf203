/*
 * Supplies an object by kind: 0 fetches SessionStore from the fragment's Koin scope, and every
 * other kind returns Jj.a_2 built from the fragment's viewModelStore and the fragment.
 */
package app.profile.update

import com.lordazo.features.onboarding.presentation.updateprofile.UpdateProfileFragment
import org.koin.android.ext.android.getKoinScope
import app.attachment.SessionStore

class UpdateProfileProvider(
    private val kind: Int,
    private val fragment: UpdateProfileFragment
) : () -> Any? {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.getKoinScope().get<SessionStore>(SessionStore::class, null, null)
            else -> Jj.a_2(fragment.viewModelStore, fragment)
        }
    }
}
