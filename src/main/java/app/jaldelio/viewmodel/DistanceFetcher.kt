package app.jaldelio.viewmodel

import com.lordazo.features.jaldelio.domain.model.LocationCoordinatesDistanceRequest
import kotlinx.coroutines.withContext

/**
 * Loads the distance for the given coordinates on the background dispatcher.
 */
internal class DistanceFetcher(
    private val viewModel: JaldeLioViewModel,
    private val request: LocationCoordinatesDistanceRequest
) {
    /**
     * The request is fixed at construction. Failures propagate to the caller without being caught.
     */
    suspend fun fetch() = withContext(kotlinx.coroutines.Dispatchers.IO) {
        viewModel.getLocationCoordinatesDistanceUseCase.invoke(request)
    }
}
