/*
 * Shows each family member of a StaffProfile as a numbered heading with full name and
 * relationship. While the list is editable, the user can open a member in FamilyDetailsForm,
 * delete one or append a blank one. Three remembered values carry the editor state across
 * recompositions: a visibility flag, the index being edited and a copy of that member. Clicking a
 * heading fills the index and the copy, then toggles the flag; submitting writes the form's result
 * back at that index and toggles the flag again. Every change reaches the caller as a whole new
 * profile through updateAssociateData.
 */
package staffprofile.ui

import com.lordazo.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import app.types.ProfileField
import app.ui.theme.AppColors
import app.ui.modifier.loadingPlaceholder as guideHighlight
import app.util2.CommonHelpers.Companion.localizedString

/**
 * Family details section of the staff profile: lists every family member,
 * lets editable members be opened in the editor dialog and offers an add button.
 */
object FamilyDetailsComposables {
    @JvmStatic
    @Composable
    fun FamilyDetailsSection(
        showGuide: Boolean,
        profile: StaffProfile,
        profileScrollToPosition: Map<ProfileField, Int>,
        updateViewPosition: (field: ProfileField, position: Int) -> Unit,
        updateAssociateData: (profile: StaffProfile) -> Unit,
        onShowError: (message: String) -> Unit,
    ) {
        val context = LocalContext.current
        // This flag decides whether FamilyDetailsForm is shown below. remember keeps it across
        // recompositions.
        var addFamilyDetailsField by remember { mutableStateOf(false) }
        // Opens the editor dialog and also closes it again
        val onAddClick = remember { { addFamilyDetailsField = !addFamilyDetailsField } }
        // The index starts at 0 and is set only by a heading click, so it points at the member
        // last opened.
        var editFamilyMemberIndex by remember { mutableIntStateOf(0) }
        // The snapshot is copied from the list at click time and passed to the form as its data.
        // It is not refreshed if profile changes while the form is open.
        var currentFamilyDetails by remember {
            mutableStateOf(StaffProfile.FamilyDetails())
        }
        Text(
            modifier = Modifier
                .padding(start = 15.dp, top = 20.dp)
                .guideHighlight(showGuide),
            style = AppTypography.sectionTitle(),
            text = localizedString(R.string.label_family_details),
        )
        Column(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                val position = coordinates.positionInRoot().y.toInt()
                // The whole list has one scroll target under FAMILY_DETAILS rather than one per
                // member. The call is skipped when the stored y already matches.
                if (profileScrollToPosition[ProfileField.FAMILY_DETAILS] != position) {
                    updateViewPosition(ProfileField.FAMILY_DETAILS, position)
                }
            },
        ) {
            // Headings are numbered from the list position as index + 1, so after deleting the
            // second of four members, the former third is shown as number 2.
            profile.familyDetails.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The heading is the way into editing. It is clickable only while the list is
                    // editable, and it records the index and the item before toggling, so the form
                    // opens on that member.
                    Text(
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .clickable(
                                enabled = profile.isFamilyDetailsEditable,
                                onClick = {
                                    editFamilyMemberIndex = index
                                    currentFamilyDetails = item
                                    onAddClick()
                                },
                            ),
                        fontWeight = FontWeight.Bold,
                        style = if (profile.isFamilyDetailsEditable) {
                            AppTypography.linkLabel()
                        } else {
                            AppTypography.label()
                        },
                        text = String.format(
                            localizedString(R.string.format_family_details),
                            (index + 1).toString(),
                        ),
                    )
                    if (profile.isFamilyDetailsEditable) {
                        Spacer(modifier = Modifier.size(5.dp))
                        // The icon deletes the member at this index by rebuilding the list without
                        // it. It is shown only while the list is editable, and no confirmation
                        // step comes before the update.
                        Icon(
                            painter = drawablePainter(R.drawable.ic_wand),
                            contentDescription = null,
                            tint = if (profile.isFamilyDetailsEditable) {
                                AppColors.iconTint
                            } else {
                                AppColors.disabled
                            },
                            modifier = Modifier
                                .padding(end = 15.dp)
                                .size(15.dp)
                                .clickable(
                                    enabled = profile.isFamilyDetailsEditable,
                                    onClick = {
                                        updateAssociateData(
                                            profile.copy(
                                                familyDetails = profile.familyDetails
                                                    .filterIndexed { i, _ -> i != index },
                                            ),
                                        )
                                    },
                                ),
                        )
                    }
                }
                Column(modifier = Modifier.padding(horizontal = 15.dp)) {
                    // Empty strings show as "-", so a freshly added blank member still shows both
                    // lines.
                    Text(
                        style = AppTypography.body(),
                        text = localizedString(R.string.label_full_name) + ": " +
                            item.fullName.ifEmpty { "-" },
                    )
                    Text(
                        style = AppTypography.body(),
                        text = localizedString(R.string.label_relationship) + ": " +
                            item.relationship.ifEmpty { "-" },
                    )
                }
                Spacer(modifier = Modifier.size(5.dp))
            }
        }

        // The add button animates in and out with the editable flag, and FamilyDetailsAddButton
        // also disables itself on the same flag.
        AnimatedVisibility(visible = profile.isFamilyDetailsEditable) {
            FamilyDetailsAddButton(profile, context, updateAssociateData)
        }

        // onSubmit replaces only the element at editFamilyMemberIndex and keeps the list length:
        // editing index 1 of [A, B, C] with B2 gives [A, B2, C]. Members are added only by the add
        // button, not through this form. Submit and cancel both call onAddClick, which flips the
        // flag back to false and closes the form. The first and third onSubmit arguments are
        // ignored.
        if (addFamilyDetailsField) {
            FamilyDetailsForm(
                memberIndex = editFamilyMemberIndex,
                data = currentFamilyDetails,
                statutoryCountry = profile.statutoryCountry,
                onSubmit = { _, familyDetails, _ ->
                    updateAssociateData(
                        profile.copy(
                            familyDetails = profile.familyDetails.mapIndexed { i, details ->
                                if (i == editFamilyMemberIndex) familyDetails else details
                            },
                        ),
                    )
                    onAddClick()
                },
                onCancel = onAddClick,
                onShowError = onShowError,
            )
        }
    }
}
