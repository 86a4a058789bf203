/*
 * Shows a dialog for editing one family member's record: full name, identity number, relationship,
 * dependant status, nationality and birth date. Each edit writes straight into the passed-in
 * `FamilyDetails` object, then assigns that same object back into a state holder so the form
 * recomposes. A boolean flag and a `ClaimDateType` holder drive a shared date picker: the flag
 * shows it, and the type picks which date string seeds it and which one receives the chosen date.
 * The confirm button hands the current details, the context and the error callback to `onSubmit`;
 * cancel calls `onCancel`.
 */
package staffprofile.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lordazo.R
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import inputs.TextInputs as ComposeHelpers
import datepicker.showDatePickerDialog
import fields.DateFields
import dialog.DialogButtons
import app.roster.options.RosterFormOptions
import app.util2.CommonHelpers
import inputs.TextInputs
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.ui.theme.AppColors.dialogBackground as DialogBackground
import app.ui.theme.AppColors.selectedColor as RadioSelected
import app.ui.theme.AppColors.unselectedColor as RadioUnselected
import app.ui.theme.AppColors.sectionBackground as SectionBackground
import app.ui.theme.Typography.bodyTextStyle
import app.ui.theme.Typography.sectionTitleTextStyle
import app.ui.theme.Typography.titleTextStyle
import app.ui.theme.Typography.valueTextStyle

@Composable
fun FamilyDetailsForm(
    memberIndex: Int,
    data: StaffProfile.FamilyDetails,
    statutoryCountry: String,
    onSubmit: (Context, StaffProfile.FamilyDetails, (String) -> Unit) -> Unit,
    onCancel: () -> Unit,
    onShowError: (String) -> Unit
){

    // Captured once here so the confirm handler can hand it to `onSubmit` without reading a
    // composition local inside a click lambda.
    val context = LocalContext.current
    // A no-op handler, so back presses and taps outside the dialog do nothing; only the action
    // buttons lead to the caller's callbacks.
    val onDismiss = {}
    val configuration = LocalConfiguration.current
    // Screen width and height in dp drive the dialog size below, which is 75% of the width and 50%
    // of the height.
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp
    // Shared by every input row and by the dependant-status section, so each gets 10dp top
    // padding, a fixed 55dp height and full width.
    val modifier = Modifier
        .padding(top = 10.dp)
        .height(55.dp)
        .fillMaxWidth()

    // The same instance is reassigned after each edit, so equal values must still notify.
    val details = remember {
        // `remember` has no key, so a later recomposition with a different `data` does not replace
        // the state; edits still write to whatever `initialDetails` is passed at that time.
        mutableStateOf(data, neverEqualPolicy())
    }


    // True while the date picker is on screen; it is read in the body's trailing `if`.
    var showDatePicker by remember { mutableStateOf(false) }

    // Used both to open and to close the picker (confirm and dismiss call it too), so each opening
    // must be matched by exactly one more call or the flag ends up inverted.
    val onShowDatePicker = { showDatePicker = !showDatePicker }
    // Records which date field opened the picker. `neverEqualPolicy` makes writing the value it
    // already holds, such as `DOB` again, still notify.
    val dateOfBirthType = remember { mutableStateOf(ClaimDateType.DOB, neverEqualPolicy()) }

    // Turning off the platform default width lets the body set its own width as a share of the
    // screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {

        // The caller's `onCancel` is passed in as `onConfirm`, and the body wires it to the cancel
        // button.
        FamilyDetailsContentBody(
            containerWidth = screenWidth.toFloat(),
            containerHeight = screenHeight.toFloat(),
            onShowDatePicker = onShowDatePicker,
            memberIndex = memberIndex,
            onConfirm = onCancel,
            modifier = modifier,
            detailsState = details,
            initialDetails = data,
            dateOfBirthState = dateOfBirthType,
            onShowError = onShowError,
            context = context,
            onSubmit = onSubmit,
            showDatePicker = showDatePicker
        )
    }
}

/**
 * Draws the dialog card and, while `showDatePicker` is true, the date picker. Every field change
 * follows the same two steps: mutate `initialDetails`, then assign it to `detailsState.value` to
 * trigger recomposition.
 */
@Composable
private fun FamilyDetailsContentBody(
    containerWidth: Float,
    containerHeight: Float,
    onShowDatePicker: () -> Unit,
    memberIndex: Int,
    onConfirm: () -> Unit,
    modifier: Modifier,
    detailsState: MutableState<StaffProfile.FamilyDetails>,
    initialDetails: StaffProfile.FamilyDetails,
    dateOfBirthState: MutableState<ClaimDateType>,
    onShowError: (String) -> Unit,
    context: Context,
    onSubmit: (Context, StaffProfile.FamilyDetails, (String) -> Unit) -> Unit,
    showDatePicker: Boolean
) {
    // Assigned only inside the `showDatePicker` branch, just before it is passed to the picker.
    var date: LocalDate
    // Sized from the screen: for example, a 400x800dp screen gives a 300dp wide and 400dp tall
    // card before the 24dp horizontal padding.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .width((containerWidth * 0.75f).dp)
            .height((containerHeight * 0.5f).dp)
            .clip(RoundedCornerShape(8.dp))
            .background(DialogBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(20.dp))

        // `memberIndex` is zero-based, so index 0 shows as 1 in the title.
        Text(
            text = stringResource(
                R.string.formal_call_change_family,
                (memberIndex + 1).toString()
            ),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = titleTextStyle(currentComposer)
        )
        Spacer(modifier = Modifier.size(10.dp))
        // `weight(1f)` gives the scrolling field list whatever height the title and buttons leave,
        // so the action buttons stay visible however many fields there are.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(horizontal = 20.dp)
        ) {
            // Reads from the state but writes to `initialDetails`. The two are the same instance,
            // so the assignment after the write is what makes the new text appear.
            TextInputs.outlinedTextInput(
                modifier = modifier,
                label = stringResource(R.string.mysalary_common_fullname),
                required = true,
                value = detailsState.value.fullName,
                onValueChange = { newValue ->
                    initialDetails.fullName = newValue
                    detailsState.value = initialDetails
                }
            )

            TextInputs.outlinedTextInput(
                modifier = modifier,
                label = stringResource(R.string.mycoda_iclaim_tt_icnumber),
                required = true,
                value = detailsState.value.identityNumber,
                onValueChange = {
                    initialDetails.identityNumber = it
                    detailsState.value = initialDetails
                }
            )

            // The option labels come from the string resource ids in the values of
            // `getRelationships()`. The selected value is stored in `relationship` just as the
            // dropdown passes it.
            ComposeHelpers.dropdownField(
                required = true,
                modifier = modifier,
                menuModifier = Modifier.fillMaxWidth(0.65f),
                label = stringResource(R.string.mysalary_tt_relationship),
                field = stringResource(R.string.general_select),
                list = RosterFormOptions.getRelationships().values.map {
                    stringResource(
                        it
                    )
                },
                code = detailsState.value.relationship,
                onItemSelected = {
                    initialDetails.relationship = it
                    detailsState.value = initialDetails
                }
            )

            // Built on the shared field modifier, so this section is also fixed at 55dp tall, and
            // the title and radio row must fit inside it.
            Column(
                modifier = modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(SectionBackground)
            ) {
                Text(
                    text = stringResource(R.string.family_dependant_status),
                    modifier = Modifier.padding(start = 16.dp, top = 9.dp, end = 16.dp),
                    style = sectionTitleTextStyle(currentComposer)
                )
                Row(
                    modifier = Modifier
                        .padding(start = 18.dp, top = 5.dp, end = 18.dp)
                        .fillMaxWidth()
                ) {
                    Row(
                        modifier = Modifier.padding(end = 15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both radios are bound to one boolean, `dependant`. This one shows it and
                        // the next shows its negation, so exactly one is ever selected.
                        RadioButton(
                            selected = detailsState.value.dependant,
                            onClick = {
                                initialDetails.dependant = true
                                detailsState.value = initialDetails
                            },
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .size(12.dp),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = RadioSelected,
                                unselectedColor = RadioUnselected,
                                disabledSelectedColor = RadioUnselected
                            )
                        )
                        Text(
                            text = stringResource(R.string.mysalary_common_dependent),
                            style = bodyTextStyle(currentComposer)
                        )
                    }

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Picking this option stores `false`, which selects it and clears the
                        // dependant radio above.
                        RadioButton(
                            selected = !detailsState.value.dependant,
                            onClick = {
                                initialDetails.dependant = false
                                detailsState.value = initialDetails
                            },
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .size(12.dp),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = RadioSelected,
                                unselectedColor = RadioUnselected,
                                disabledSelectedColor = RadioUnselected
                            )
                        )
                        Text(
                            text = stringResource(R.string.mysalary_common_non_dependent),
                            style = bodyTextStyle(currentComposer)
                        )
                    }
                }
            }

            // The country list comes from a string array resource. An empty nationality is passed
            // as "-" so the dropdown gets a non-empty code before anything is chosen.
            ComposeHelpers.dropdownField(
                required = true,
                modifier = modifier,
                menuModifier = Modifier.fillMaxWidth(0.65f),
                label = stringResource(R.string.mysalary_common_nad),
                field = stringResource(R.string.general_country),
                list = stringArrayResource(R.array.countries_code_array).toList(),
                code = detailsState.value.nationality.ifEmpty { "-" },
                onItemSelected = {
                    initialDetails.nationality = it
                    detailsState.value = initialDetails
                }

            )

            val dataOfBirth = stringResource(R.string.myprofile_cd_date_of_birth)
            // The date is shown read-only. Tapping it sets the target to `DOB` before toggling the
            // flag, so the picker writes into `birthDate`.
            DateFields.dateField(
                modifier = modifier,
                backgroundColor = SectionBackground,
                label = dataOfBirth,
                value = detailsState.value.birthDate.ifEmpty { "-" },
                labelStyle = sectionTitleTextStyle(currentComposer),
                valueStyle = valueTextStyle(currentComposer),
                contentPadding = PaddingValues(10.dp, 16.dp, 10.dp, 0.dp),
                trailingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
                onShowDatePicker = {
                    dateOfBirthState.value = ClaimDateType.DOB
                    onShowDatePicker()
                }
            )
        }

        Spacer(modifier = Modifier.size(10.dp))

        val iconButtonType = stringResource(R.string.mysalary_tt_date_minus)
        val toolTip = stringResource(R.string.mysalary_title_date)
        // Confirm passes the current state value and `onShowError` to `onSubmit`, so any
        // validation or save failure is reported through the caller's error callback; this form
        // does not close itself.
        DialogButtons.actionButtons(
            modifier = Modifier.background(SectionBackground),
            confirmText = iconButtonType,
            cancelText = toolTip,
            enabled = true,
            onConfirm = { onSubmit(context, detailsState.value, onShowError) },
            onCancel = onConfirm
        )
    }

    // Placed after the card's `Column`, so the picker is composed only while the flag is set and
    // is not part of the scrolling content.
    if (showDatePicker) {

        // Seeds the picker from the stored string for the chosen target. A non-empty value such as
        // "05/03/1990" goes to `CommonHelpers.parseDate` with the form's pattern, and an empty one
        // falls back to today.
        date = when (dateOfBirthState.value) {
            ClaimDateType.DOB -> {
                if (detailsState.value.birthDate.isNotEmpty()) {
                    CommonHelpers.parseDate(detailsState.value.birthDate, "dd/MM/yyyy")
                } else LocalDate.now()
            }

            ClaimDateType.CLAIM_DATE -> {
                if (detailsState.value.mcysClaim.claimDate.isNotEmpty()) {
                    CommonHelpers.parseDate(detailsState.value.mcysClaim.claimDate, "dd/MM/yyyy")
                } else LocalDate.now()
            }

            ClaimDateType.PAID_DATE -> {
                if (detailsState.value.mcysClaim.paidDate.isNotEmpty()) {
                    CommonHelpers.parseDate(detailsState.value.mcysClaim.paidDate, "dd/MM/yyyy")
                } else LocalDate.now()
            }

            ClaimDateType.CLOSED_DATE -> {
                if (detailsState.value.mcysClaim.closedDate.isNotEmpty()) {
                    CommonHelpers.parseDate(detailsState.value.mcysClaim.closedDate, "dd/MM/yyyy")
                } else LocalDate.now()
            }
        }

        // Only a birth date gets an upper limit of today; the claim, paid and closed targets pass
        // `null` as `endDate`.
        showDatePickerDialog(
            startDate = date,
            endDate = if (dateOfBirthState.value == ClaimDateType.DOB) LocalDate.now() else null,
            onConfirm = { selectedDate, _ ->
                if (selectedDate != null) {
                    // Uses the same "dd/MM/yyyy" pattern as the parse above, so a stored date
                    // round-trips. For example, 5 March 1990 becomes "05/03/1990".
                    val value = selectedDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                    // Writes into the field named by the current target. The three claim dates sit
                    // on the nested `mcysClaim` object of the same instance.
                    when (dateOfBirthState.value) {
                        ClaimDateType.DOB -> initialDetails.birthDate = value
                        ClaimDateType.CLAIM_DATE -> initialDetails.mcysClaim.claimDate = value
                        ClaimDateType.PAID_DATE -> initialDetails.mcysClaim.paidDate = value
                        ClaimDateType.CLOSED_DATE -> initialDetails.mcysClaim.closedDate = value
                    }
                    // Reassigns the mutated instance so the date field recomposes with the new
                    // value.
                    detailsState.value = initialDetails
                }
                onShowDatePicker()
            },
            onDismiss = onShowDatePicker
        )
    }
}
