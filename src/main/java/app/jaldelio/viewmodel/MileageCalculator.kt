/*
 * Asks the distance use case, on the IO dispatcher, for the trip between two coordinate pairs at
 * the per-km rate. It stores the result in distanceState, then writes the formatted total amount
 * and a one-decimal value into view model fields before reloading assignments. Any exception is
 * reported through distanceState.
 */
package app.jaldelio.viewmodel

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.jaldelio.domain.model.LocationCoordinatesDistanceRequest
import errors.ErrorHandler
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Loads the distance between the start and end locations and updates the claim amount
 * and the distance value from the result.
 */
internal class MileageCalculator(
    private val viewModel: JaldeLioViewModel
) {
    suspend fun calculate() {
        runCatching {
            // The start comes from supportDocumentState and the end from documentFile; if either
            // pair is null, null coordinates are sent.
            val startingCoordinate = LocationCoordinatesDistanceRequest.Coordinate(viewModel.supportDocumentState?.first, viewModel.supportDocumentState?.second)
            val endingCoordinate = LocationCoordinatesDistanceRequest.Coordinate(viewModel.documentFile?.first, viewModel.documentFile?.second)
            val rateChoose = viewModel.getAmountPerKm().toDouble()

            val locationData = withContext(kotlinx.coroutines.Dispatchers.IO) {
                viewModel.getLocationCoordinatesDistanceUseCase(
                    LocationCoordinatesDistanceRequest(
                        coordsFrom = startingCoordinate,
                        coordsTo = endingCoordinate,
                        rateChoose.toDouble(),
                    )
                )
            }

            viewModel.distanceState.value = UIState(false, data = locationData)
            var totalAmount = "0"
            // The total is formatted to two decimals in the default locale, for example 12.5
            // becomes "12.50"; if formatting fails it stays "0".
            runCatching { totalAmount = String.format("%.2f", locationData.totalAmount) }

            viewModel.searchQuery = totalAmount
            viewModel.amount = totalAmount

            var exchangeRate = 0.0
            runCatching { exchangeRate = String.format(Locale.ROOT, "%.1f", locationData.value).toDouble() }

            viewModel.exchangeRate = exchangeRate
            viewModel.loadAssignments()
            return
        }.onFailure { error -> ErrorHandler.handleError(error, viewModel.distanceState) }
    }
}
