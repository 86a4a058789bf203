package app.timesheet

import androidx.compose.runtime.MutableState

/** A point's tap on the timesheet's location screen: the map centres on it ([index] is the point's place in the list). */
class ChatBotAndFormUseCaseFactory(
    private val latitude: Double,
    private val longitude: Double,
    private val latitudeState: MutableState<Double>,
    private val longitudeState: MutableState<Double>,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        latitudeState.value = latitude
        longitudeState.value = longitude
    }
}
