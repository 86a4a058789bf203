/*
 * Supplies one of two objects, chosen by kind: 0 returns the SessionStore from the fragment's Koin
 * scope, and any other value wraps the fragment in a ViewModelOwner, with the fragment passed as
 * both arguments.
 */
package app.profile

import com.lordazo.features.onboarding.presentation.uploadpicture.UploadPictureFragment
import app.attachment.SessionStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * The opt-in is required because getKoinScope is marked as an internal Koin API.
 */
@OptIn(KoinInternalApi::class)
class UploadPictureViewModelProvider(
    private val kind: Int,
    private val fragment: UploadPictureFragment
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.getKoinScope().get<SessionStore>()
            else -> ViewModelOwner(fragment, fragment)
        }
    }
}
