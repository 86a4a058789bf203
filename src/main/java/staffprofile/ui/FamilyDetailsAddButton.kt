/*
 * Draws a full-width button that appends a blank StaffProfile.FamilyDetails to the profile's list
 * and hands the new profile to updateAssociateData without opening any editor. It is enabled only
 * while isFamilyDetailsEditable is true.
 */
package staffprofile.ui

import com.lordazo.R

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.features.staffprofile.domain.model.StaffProfile

/**
 * Full-width "add" button shown under the family details list while the
 * family details can be edited.
 */
@Composable
internal fun FamilyDetailsAddButton(
    profile: StaffProfile,
    context: Context,
    updateAssociateData: (profile: StaffProfile) -> Unit,
) {
    // The label is upper-cased in code, not in the resource.
    val btnText = stringResource(R.string.label_add).uppercase()
    Button(
        labelValue = btnText,
        onClick = {
            updateAssociateData(
                profile.copy(familyDetails = profile.familyDetails + StaffProfile.FamilyDetails()),
            )
        },
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .fillMaxWidth(),
        isEnabled = profile.isFamilyDetailsEditable,
        backgroundColor = AppColors.primary,
        disabledBackgroundColor = AppColors.disabled,
        borderColor = if (profile.isFamilyDetailsEditable) {
            // The border switches on the same flag as isEnabled, so it matches the enabled or
            // disabled background.
            AppColors.primary
        } else {
            AppColors.disabled
        },
    )
}
