package app.ui.callbacks

import androidx.compose.runtime.MutableState
import app.types.ProfileField

/**
 * Records where a field of the profile form lies (kind 0): its top, in the form's scroll, under
 * its field in the map that [positions] holds, which the Save scrolls to when that field is missing.
 */
class PositionRecorder(
    val kind: Int,
    val positions: MutableState<Any?>,
) : Function2<ProfileField, Float, Unit> {
    override fun invoke(field: ProfileField, position: Float) {
        @Suppress("UNCHECKED_CAST")
        (positions.value as MutableMap<ProfileField, Float>)[field] = position
    }
}
