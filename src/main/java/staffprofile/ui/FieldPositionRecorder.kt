package staffprofile.ui

import androidx.compose.ui.layout.LayoutCoordinates
import app.types.ProfileField

/**
 * The name under which the profile's date rows record where their field was laid out: the same
 * work as [MissingFieldHandler] (the field chosen by [fieldType] goes to [onMissing] unless
 * [existingFields] already holds it).
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun FieldPositionRecorder(existingFields: Map<*, *>, onMissing: Function2<*, *, *>, fieldType: Int): (LayoutCoordinates) -> Unit =
    MissingFieldHandler(existingFields as Map<ProfileField, String>, onMissing as (LayoutCoordinates, ProfileField) -> Unit, fieldType)
