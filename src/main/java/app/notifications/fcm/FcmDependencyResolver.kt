/*
 * Resolves a dependency from the FCM service's Koin scope by kind: 0 returns the SessionStore, and
 * any other value returns the NotifyFcmTokenUseCase. The result is typed Any, so callers must cast
 * it.
 */
package app.notifications.fcm

import app.attachment.SessionStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.lordazo.features.core.presentation.services.FcmService
import com.lordazo.features.notifications.domain.NotifyFcmTokenUseCase

class FcmDependencyResolver(
    private val service: FcmService,
    private val kind: Int,
) : Function0<Any> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = when (kind) {
        0 -> service.getKoinScope().get(SessionStore::class, null, null)
        else -> service.getKoinScope().get(NotifyFcmTokenUseCase::class, null, null)
    }
}
