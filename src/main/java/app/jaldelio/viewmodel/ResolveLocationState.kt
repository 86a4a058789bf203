package app.jaldelio.viewmodel

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun JaldeLioViewModel.resolveLocationState(
    isUpload: Boolean,
    lat: String,
    lng: String
) {
    try {
        val address =
            Ref.ObjectRef<Any?>()
        withContext(
            Dispatchers.IO
        ) { resolveAddress(lat, lng, address) }
        searchState.value = UIState(false, data = address.element)
        if (isUpload)
            isUploading = true
        else
            isSubmitting = true
    } catch (th: Throwable) {
        ErrorHandler.handleError(th, searchState)
    }
}
