/*
 * Resolves a splash dependency from the fragment's Koin scope, with no qualifier or parameters:
 * kind 0 returns the SessionViewModel and any other kind returns the SessionStore.
 */
package app.features.whatsnew

import app.attachment.SessionStore
import com.lordazo.features.auth.presentation.splash.SplashFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class SplashDependencyResolver(val fragment: SplashFragment, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                fragment.getKoinScope().get(SessionViewModel::class, null, null)
            }

            else -> {
                fragment.getKoinScope().get(SessionStore::class, null, null)
            }
        }
    }
}
