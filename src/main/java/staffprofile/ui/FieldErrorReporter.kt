/*
 * Turns layout callbacks into position reports for profile form fields. A FieldErrorReporter is
 * passed to Modifier.onGloballyPositioned; on each layout it maps its fixed index to a
 * ProfileField and hands the coordinates to ViewHelpers.reportViewPosition, but only while that
 * field has no key in the positions map. The map is only read here, so repeat reports stop only
 * once the caller stores what reporter receives.
 */
package staffprofile.ui

import androidx.compose.ui.layout.LayoutCoordinates
import app.types.ProfileField
import app.leave.ui.ViewHelpers

/**
 * A function object rather than a lambda, so the field is fixed at construction by index. fields
 * is checked only for key presence; its values are never read.
 */
class FieldErrorReporter(
    private val fields: Map<ProfileField, Any?>,
    private val reporter: (ProfileField, Any) -> Unit,
    private val index: Int
) : (LayoutCoordinates) -> Unit {
    /**
     * Compose may call this after every layout pass that places or moves the node, so it can run
     * many times for one field.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        // Indexes 0 to 28 each select one field; any other value, negatives included, falls to
        // CARD_TYPE. Example: index 3 gives CONTACT_NAME, while 29 or -1 gives CARD_TYPE.
        when (index) {
            0 -> fields.reportPosition(ProfileField.RELATIONSHIP, coordinates, reporter)
            1 -> fields.reportPosition(ProfileField.MOBILE_NUMBER, coordinates, reporter)
            2 -> fields.reportPosition(ProfileField.HOME_OFFICE_NUMBER, coordinates, reporter)
            3 -> fields.reportPosition(ProfileField.CONTACT_NAME, coordinates, reporter)
            4 -> fields.reportPosition(ProfileField.CONTACT_NAME_2, coordinates, reporter)
            5 -> fields.reportPosition(ProfileField.RELATIONSHIP_2, coordinates, reporter)
            6 -> fields.reportPosition(ProfileField.MOBILE_NUMBER_2, coordinates, reporter)
            7 -> fields.reportPosition(ProfileField.HOME_OFFICE_NUMBER_2, coordinates, reporter)
            // The emergency contact section passes only 0 to 7; the indexes from here on name
            // other profile fields.
            8 -> fields.reportPosition(ProfileField.FAMILY_DETAILS, coordinates, reporter)
            9 -> fields.reportPosition(ProfileField.ACCOUNT_NAME, coordinates, reporter)
            10 -> fields.reportPosition(ProfileField.ACCOUNT_NUMBER, coordinates, reporter)
            11 -> fields.reportPosition(ProfileField.FULL_BANK_ENTITY_BIC, coordinates, reporter)
            12 -> fields.reportPosition(ProfileField.COUNTRY, coordinates, reporter)
            13 -> fields.reportPosition(ProfileField.FULL_BANK_ENTITY, coordinates, reporter)
            14 -> fields.reportPosition(ProfileField.BRANCH_CODE, coordinates, reporter)
            15 -> fields.reportPosition(ProfileField.NATIONALITY, coordinates, reporter)
            16 -> fields.reportPosition(ProfileField.MARITAL_STATUS, coordinates, reporter)
            17 -> fields.reportPosition(ProfileField.RACE, coordinates, reporter)
            18 -> fields.reportPosition(ProfileField.GENDER, coordinates, reporter)
            19 -> fields.reportPosition(ProfileField.ADDRESS1, coordinates, reporter)
            20 -> fields.reportPosition(ProfileField.ADDRESS2, coordinates, reporter)
            21 -> fields.reportPosition(ProfileField.POSTAL_CODE, coordinates, reporter)
            22 -> fields.reportPosition(ProfileField.RELIGION, coordinates, reporter)
            23 -> fields.reportPosition(ProfileField.HIGHEST_QUALIFICATION_ATTAINED, coordinates, reporter)
            24 -> fields.reportPosition(ProfileField.EMAIL, coordinates, reporter)
            25 -> fields.reportPosition(ProfileField.NAME, coordinates, reporter)
            26 -> fields.reportPosition(ProfileField.NRIC_FIN, coordinates, reporter)
            27 -> fields.reportPosition(ProfileField.DATE_OF_BIRTH, coordinates, reporter)
            28 -> fields.reportPosition(ProfileField.PHONE_NUMBER, coordinates, reporter)
            else -> fields.reportPosition(ProfileField.CARD_TYPE, coordinates, reporter)
        }
    }
}

// Reports the field's layout position unless one is already recorded for it.
private fun Map<ProfileField, Any?>.reportPosition(
    field: ProfileField,
    coordinates: LayoutCoordinates,
    reporter: (ProfileField, Any) -> Unit
) {
    // Uses containsKey, not a null check: a key stored with a null value still counts as recorded
    // and blocks further reports. Once the caller saves the first position, later layouts of the
    // same field do not report it again.
    if (!containsKey(field)) {
        ViewHelpers.reportViewPosition(coordinates, reporter, field)
    }
}
