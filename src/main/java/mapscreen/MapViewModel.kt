package mapscreen

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.clockin.actions.StaffViewModel

/**
 * The pin-location map's state over the home graph's StaffViewModel (the job and its clock
 * requests): the marker drawn at the device's position and the name of the place it stands at
 * (the address that the position was looked up as).
 */
class MapViewModel(val staff: StaffViewModel, private val address: MutableState<String>) : ViewModel() {
    val markerBitmap: MutableState<Bitmap?> = mutableStateOf(null)

    /** The address of the device's position (empty until it is looked up). */
    fun locationName(): String = address.value
}
