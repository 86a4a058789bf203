/*
 * Draws one expandable section of a staff profile editor, chosen by sectionType, from the current
 * StaffProfile values. User input is never stored here. Each text edit, radio tap or row click is
 * wrapped in a StaffProfileAction and passed to onAction. The screen changes only when a new
 * profile is passed back in. Instances are used as the content lambda of an AnimatedVisibility
 * block, so invoke runs inside that visibility scope.
 */
package staffprofile.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.lordazo.features.staffprofile.domain.model.StaffProfile

/**
 * Renders the animated-visibility content for a single section type.
 *
 * Sub-sections:
 *  - 0: Income tax number & passport number text fields.
 *  - 1: Student yes/no radio buttons.
 *  - 2: Work-permit yes/no radio buttons.
 *  - else: Work-permit expiry-date row.
 */
class AnimatedSectionContent(
    val modifier: Modifier,
    val profile: StaffProfile,
    val onAction: (StaffProfileAction) -> Unit,
    val sectionType: Int,
) : @Composable AnimatedVisibilityScope.() -> Unit {

    /**
     * Secondary constructor that takes profile before modifier and forwards to the primary one.
     * Both orders stay distinct overloads because the first two parameter types differ.
     */
    constructor(
        profile: StaffProfile,
        modifier: Modifier,
        onAction: (StaffProfileAction) -> Unit,
        sectionType: Int,
    ) : this(modifier, profile, onAction, sectionType)

    /**
     * The scope argument is not read. It is needed only to match the AnimatedVisibilityScope
     * receiver of the function type this class implements.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Any value other than 0, 1 or 2 takes the else branch, negatives included, and shows the
        // expiry-date row. That row shows "-" when workPermitExpiryDate is empty; otherwise it
        // formats the date with the pattern "dd MMMM yyyy". The click lambda is remembered with
        // onAction as its key, so it is rebuilt only when onAction changes.
        when (sectionType) {
            // This Column gets no modifier of its own; the caller's modifier goes to each text
            // field instead.
            0 -> Column {
                // The field shows profile.incomeTaxNumber, not local text, so a typed character
                // appears only after the action updates the profile and it is passed back in.
                OutlinedTextInput(
                    modifier = modifier,
                    label = stringResource(Res.string.income_tax_number),
                    value = profile.incomeTaxNumber,
                    onValueChange = { onAction(StaffProfileAction.OnIncomeTaxNumberChanged(it)) },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                )
                // Uses the same modifier and Characters capitalization as the tax number field
                // above, so both fields lay out alike.
                OutlinedTextInput(
                    modifier = modifier,
                    label = stringResource(Res.string.passport_number),
                    value = profile.passportNumber,
                    onValueChange = { onAction(StaffProfileAction.OnPassportNumberChanged(it)) },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                )
            }

            // clip comes before background so the grey fill is cut to the 5.dp rounded corners;
            // the background's own RectangleShape adds no rounding.
            1 -> Column(
                modifier = modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(AppColors.grey100, RectangleShape),
            ) {
                // Only the outer Column takes the caller's modifier; inner children start from a
                // fresh Modifier, so caller sizing does not repeat on them.
                Text(
                    text = stringResource(Res.string.student_passport_text),
                    style = AppTheme.typography.textStyle12Surface(),
                    modifier = Modifier.padding(start = 16.dp, top = 9.dp, end = 16.dp),
                )
                // The yes and no options sit side by side, with 15.dp of end padding on the first
                // one as the gap.
                Row(modifier = Modifier.padding(start = 18.dp, top = 5.dp, end = 18.dp).fillMaxWidth()) {
                    Row(
                        modifier = Modifier.padding(end = 15.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The yes and no buttons read the same flag, negated for no, so exactly
                        // one is always selected. For example, isStudent = false selects only no.
                        RadioButton(
                            selected = profile.isStudent,
                            onClick = { onAction(StaffProfileAction.OnIsStudentSelected(true)) },
                            modifier = Modifier.padding(end = 10.dp).size(12.dp),
                            colors = RadioButtonDefaults.colors(AppColors.primary, AppColors.grey400, AppColors.grey400),
                        )
                        // Label for the yes button; it has no click handler of its own, so only
                        // the 12.dp radio circle reacts to taps.
                        Text(
                            text = stringResource(Res.string.student_option_yes),
                            style = AppTheme.typography.textStyle12Primary(),
                        )
                    }
                    // The no option has no end padding because it is the last item in the row.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Sends an explicit false rather than a toggle, so tapping an already
                        // selected no sends false again and leaves the value unchanged.
                        RadioButton(
                            selected = !profile.isStudent,
                            onClick = { onAction(StaffProfileAction.OnIsStudentSelected(false)) },
                            modifier = Modifier.padding(end = 10.dp).size(12.dp),
                            colors = RadioButtonDefaults.colors(AppColors.primary, AppColors.grey400, AppColors.grey400),
                        )
                        // Label for the no button, styled like the yes label.
                        Text(
                            text = stringResource(Res.string.student_option_no),
                            style = AppTheme.typography.textStyle12Primary(),
                        )
                    }
                }
            }

            // Same box as section 1, but bound to profile.workPermitSelected and its own actions.
            2 -> Column(
                modifier = modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(AppColors.grey100, RectangleShape),
            ) {
                // Prompt text above the work-permit options.
                Text(
                    text = stringResource(Res.string.work_permit_text),
                    style = AppTheme.typography.textStyle12Surface(),
                    modifier = Modifier.padding(start = 16.dp, top = 9.dp, end = 16.dp),
                )
                // Same row layout as the student options.
                Row(modifier = Modifier.padding(start = 18.dp, top = 5.dp, end = 18.dp).fillMaxWidth()) {
                    // Holds the yes option with end padding to separate it from no.
                    Row(
                        modifier = Modifier.padding(end = 15.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Selected when workPermitSelected is true; a tap sends
                        // OnWorkPermitSelected(true).
                        RadioButton(
                            selected = profile.workPermitSelected,
                            onClick = { onAction(StaffProfileAction.OnWorkPermitSelected(true)) },
                            modifier = Modifier.padding(end = 10.dp).size(12.dp),
                            colors = RadioButtonDefaults.colors(AppColors.primary, AppColors.grey400, AppColors.grey400),
                        )
                        // Label for the work-permit yes button.
                        Text(
                            text = stringResource(Res.string.work_permit_option_yes),
                            style = AppTheme.typography.textStyle12Primary(),
                        )
                    }
                    // Holds the no option.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Sends false outright, so repeated taps on no keep the same value.
                        RadioButton(
                            selected = !profile.workPermitSelected,
                            onClick = { onAction(StaffProfileAction.OnWorkPermitSelected(false)) },
                            modifier = Modifier.padding(end = 10.dp).size(12.dp),
                            colors = RadioButtonDefaults.colors(AppColors.primary, AppColors.grey400, AppColors.grey400),
                        )
                        // Last label of the work-permit options.
                        Text(
                            text = stringResource(Res.string.work_permit_option_no),
                            style = AppTheme.typography.textStyle12Primary(),
                        )
                    }
                }
            }

            else -> ComposeHelpers.FieldSelectorRow(
                modifier = modifier,
                color = AppColors.grey100,
                title = stringResource(Res.string.work_permit_expiry_date),
                showDivider = true,
                titleStyle = AppTheme.typography.textStyle12Surface(),
                textStyle = AppTheme.typography.textStyle14PrimaryMedium(),
                contentPadding = PaddingValues(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 0.dp),
                text = if (profile.workPermitExpiryDate.isEmpty()) "-"
                else DateTimeUtils.formatIsoDateTimeOrDefault(
                    profile.workPermitExpiryDate,
                    "dd MMMM yyyy",
                ),
                icon = IconComposables.ICON_SMALL,
                onClick = remember(onAction) { { onAction(StaffProfileAction.OnWorkPermitExpiryDateClicked) } },
            )
        }
    }
}
