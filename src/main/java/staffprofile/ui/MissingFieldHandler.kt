/*
 * Checks one profile field, chosen by fieldType, against a map of fields already present. If it is
 * absent, it calls reportField with the layout coordinates it was given, the onMissing callback
 * and that field. It implements (t_2) -> Unit, so an instance can be passed wherever a function
 * taking t_2 is expected.
 */
package staffprofile.ui

import app.types.ProfileField
import androidx.compose.ui.layout.LayoutCoordinates as t_2

/**
 * Hands the field chosen by [fieldType] to [reportField] together with [onMissing], unless
 * [existingFields] already contains that field.
 */
class MissingFieldHandler(
    val existingFields: Map<ProfileField, String>,
    val onMissing: (t_2, ProfileField) -> Unit,
    val fieldType: Int,
) : (t_2) -> Unit {

    /**
     * An expression-bodied when; its result must be Unit to satisfy the inherited function type.
     */
    override fun invoke(state: t_2) = when (fieldType) {
        // contains on a Map tests keys only, so a field mapped to any value, even an empty string,
        // counts as present and is not reported.
        0 -> if (!existingFields.contains(ProfileField.FIRST_PR_GRANTED_DATE)) {
            // Passes the received coordinates through unchanged together with onMissing.
            reportField(state, onMissing, ProfileField.FIRST_PR_GRANTED_DATE)
        } else {
            // Each else branch yields Unit explicitly so every when branch has the same type.
            Unit
        }

        // fieldType 1 checks the student-pass expiry date; with that key in the map, nothing is
        // reported.
        1 -> if (!existingFields.contains(ProfileField.STUDENT_PASS_EXPIRY_DATE)) {
            reportField(state, onMissing, ProfileField.STUDENT_PASS_EXPIRY_DATE)
        } else {
            Unit
        }

        // For example, fieldType 2 with an empty map reports NUMBER_OF_CHILDREN.
        2 -> if (!existingFields.contains(ProfileField.NUMBER_OF_CHILDREN)) {
            reportField(state, onMissing, ProfileField.NUMBER_OF_CHILDREN)
        } else {
            Unit
        }

        // Checks BPJS_OF_EMPLOYMENT.
        3 -> if (!existingFields.contains(ProfileField.BPJS_OF_EMPLOYMENT)) {
            reportField(state, onMissing, ProfileField.BPJS_OF_EMPLOYMENT)
        } else {
            Unit
        }

        // Checks BPJS_HEALTH.
        4 -> if (!existingFields.contains(ProfileField.BPJS_HEALTH)) {
            reportField(state, onMissing, ProfileField.BPJS_HEALTH)
        } else {
            Unit
        }

        // Checks NPWP.
        5 -> if (!existingFields.contains(ProfileField.NPWP)) {
            reportField(state, onMissing, ProfileField.NPWP)
        } else {
            Unit
        }

        // Checks IDENTITY_TYPE.
        6 -> if (!existingFields.contains(ProfileField.IDENTITY_TYPE)) {
            reportField(state, onMissing, ProfileField.IDENTITY_TYPE)
        } else {
            Unit
        }

        else -> if (!existingFields.contains(ProfileField.WORK_PERMIT)) {
            // Reached for any fieldType outside 0 to 6, negatives included, so 7 and -1 both check
            // WORK_PERMIT.
            reportField(state, onMissing, ProfileField.WORK_PERMIT)
        } else {
            Unit
        }
    }
}
