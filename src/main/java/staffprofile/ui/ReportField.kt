package staffprofile.ui

import androidx.compose.ui.layout.LayoutCoordinates
import app.types.ProfileField

/**
 * Hands a compulsory [field] that is still missing, with where it was laid out, to [onMissing].
 */
internal fun reportField(
    coordinates: LayoutCoordinates,
    onMissing: (LayoutCoordinates, ProfileField) -> Unit,
    field: ProfileField,
) = onMissing(coordinates, field)
