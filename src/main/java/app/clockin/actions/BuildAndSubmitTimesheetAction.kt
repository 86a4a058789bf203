package app.clockin.actions

import kotlinx.coroutines.CoroutineScope

/** Clock-in's job (QuizAttendanceAction kind 1): [buildAndSubmitTimesheet] at the given position. */
class BuildAndSubmitTimesheet(
    private val viewModel: StaffViewModel,
    private val lat: Double,
    private val lon: Double,
    private val notes: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = buildAndSubmitTimesheet(viewModel, lat, lon, notes)
}
