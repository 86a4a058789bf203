package app.profile

import com.lordazo.features.onboarding.presentation.uploadpicture.UploadPictureFragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * With `kind` 0 this returns the SessionStore from the fragment's Koin scope. Any other value
 * returns an owner bound to the fragment's ViewModelStore.
 */
class UploadPictureViewModelProvider(
    private val kind: Int,
    private val fragment: UploadPictureFragment
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.koinScope.get<SessionStore>()
            else -> ViewModelOwner(fragment.viewModelStore, fragment)
        }
    }
}
