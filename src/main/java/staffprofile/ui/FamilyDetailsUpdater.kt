/*
 * Returns a text-change callback for one family-member field. The index picks which property the
 * lambda writes, and every lambda then puts the same edited object back into the state holder.
 */
package staffprofile.ui

import androidx.compose.runtime.MutableState
import com.lordazo.features.staffprofile.domain.model.StaffProfile

// ===== Family =====
fun FamilyDetailsUpdater(
    details: StaffProfile.FamilyDetails,
    detailsState: MutableState<StaffProfile.FamilyDetails>,
    field: Int
): (String) -> Unit = when (field) {
    // Index 0 writes the full name.
    0 -> {
        { value: String -> details.fullName = value; detailsState.value = details }
    }

    1 -> {
        { value: String -> details.identityNumber = value; detailsState.value = details }
    }

    2 -> {
        { value: String -> details.relationship = value; detailsState.value = details }
    }

    else -> {
        { value: String ->
            details.nationality = value
            // Every index other than 0, 1 or 2, negatives included, ends up here and edits
            // nationality.
            detailsState.value = details
        }
    }
}
