/*
 * Calls loadPictureInBackground on the main dispatcher and suspends until it completes, returning
 * its result.
 */
package app.profile

import com.lordazo.features.onboarding.presentation.uploadpicture.UploadPictureFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadUploadPicture(fragment: UploadPictureFragment) = withContext(Dispatchers.Main) {
    loadPictureInBackground(fragment)
}
