/*
 * Draws one labelled input row for each entry in the view model's costCenterState list, and picks
 * the widget from the entry's flags and type. Every widget writes its new value back through
 * updateDescriptionByLabel with the entry and the value. The fields therefore keep no value of
 * their own: each recomposition reads the current value from description.description. Dropdown
 * options come either from the session profile's dependant family members or from the entry's
 * radioDetail list. Date and radio fields also keep small saveable UI state, such as whether the
 * picker is open.
 */
package app.compose.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.types.FormFieldType2 as FormFieldType
import app.attachment.SessionStore
import app.ui.theme.AppColors
import androidx.compose.runtime.Composable
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.staffcore.domain.model.Description
import java.time.LocalDate

/**
 * Holds the view model that owns the editable field list and the session store that supplies
 * dependant names; invoking it from a composable draws every field.
 */
internal class DescriptionFieldsContent(
    private val state: JaldeLioViewModel,
    private val profile: SessionStore,
) {

    @Composable
    operator fun invoke(
        p1: AnimatedVisibilityScope,
    ) {
        Column {
            // The list is read on each composition, and every entry becomes exactly one Row, in
            // list order.
            val descriptions = state.costCenterState.value
            descriptions.forEach { description ->
                val fieldType =
                    if (description.isShowDependentName) {
                        FormFieldType.DROPDOWN
                    } else {
                        try {
                            // The entry's type string is matched against each enum value; an
                            // unmatched type, or any exception during the lookup, gives a
                            // multi-line text field. For example, a type that no entry's value
                            // equals renders as MULTI_LINE_TEXT_FIELD.
                            FormFieldType.entries.find { it.value == description.type }
                                ?: FormFieldType.MULTI_LINE_TEXT_FIELD
                        } catch (e: Exception) {
                            FormFieldType.MULTI_LINE_TEXT_FIELD
                        }
                    }

                // Multi-line text fields and radio lists align their label to the top of the row
                val rowAlignment =
                    if (fieldType != FormFieldType.MULTI_LINE_TEXT_FIELD && fieldType != FormFieldType.RADIO_BUTTON) {
                        Alignment.CenterVertically
                    } else {
                        Alignment.Top
                    }

                Row(
                    modifier = Modifier
                        .padding(start = 15.dp, top = 20.dp, end = 15.dp)
                        .fillMaxWidth(),
                    verticalAlignment = rowAlignment,
                ) {
                    FieldLabel(
                        text = buildAnnotatedString {
                            // The label is followed by a separately coloured span: "*" in the
                            // requiredMark colour for required entries, and an empty span
                            // otherwise, so optional labels show only their text.
                            append(description.label)
                            withStyle(SpanStyle(color = AppColors.requiredMark)) {
                                append(if (description.isRequired) "*" else "")
                            }
                        },
                    )
                    Spacer(Modifier.width(10.dp))

                    when (fieldType) {
                        FormFieldType.MULTI_LINE_TEXT_FIELD -> {
                            // This is a fixed 85dp-tall field with its text anchored top-start; an
                            // empty stored value is passed as null rather than "", and each edit
                            // is written straight back to the view model.
                            RenderTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(85.dp),
                                value = description.description.ifEmpty { null },
                                showDependentName = description.isShowDependentName,
                                alignment = Alignment.TopStart,
                                onValueChange = { newValue ->
                                    updateDescriptionByLabel(state, description, newValue)
                                },
                            )
                        }

                        FormFieldType.DROPDOWN,
                        FormFieldType.COUNTRY_DROPDOWN,
                        -> {
                            // DROPDOWN lists the full names of family members marked dependant in
                            // the session profile, while COUNTRY_DROPDOWN reuses the entry's own
                            // radioDetail list.
                            val options = if (fieldType == FormFieldType.DROPDOWN) {
                                profile.staffProfile.familyDetails
                                    .filter { it.dependant }
                                    .map { it.fullName }
                                    .toList()
                            } else {
                                description.radioDetail
                            }
                            // Each of the two dropdown kinds gets its own hint text.
                            val hint = if (fieldType == FormFieldType.DROPDOWN) stringResource(2131952974) else stringResource(2131952969)

                            // With no options, for example a profile with no dependants, the field
                            // is drawn disabled.
                            val enabled = options.isNotEmpty()
                            // indexOf gives -1 when the stored value is not among the options, for
                            // example an empty description, so nothing shows as selected; if two
                            // dependants share a name, the first match is used.
                            val lockedSelectedIndex = options.indexOf(description.description)
                            // The field is read-only, so the user can only pick from the list, and
                            // the picked option string is written back unchanged.
                            SelectionField(
                                modifier = Modifier.fillMaxWidth(),
                                menuModifier = Modifier.fillMaxWidth(0.59f),
                                enabled = enabled,
                                options = options,
                                selectedIndex = lockedSelectedIndex,
                                readOnly = true,
                                letterHint = hint,
                                onSelected = { fieldValue -> updateDescriptionByLabel(state, description, fieldValue) },
                            )
                        }

                        FormFieldType.DATE -> {
                            // rememberSaveable keeps the picker open or closed across
                            // configuration changes; the same toggle opens it from a tap on the
                            // box and closes it on dismiss or selection.
                            val showDatePicker = rememberSaveable { mutableStateOf(false) }
                            val toggleDatePicker = { showDatePicker.value = !showDatePicker.value }
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(35.dp)
                                    .clip(RoundedCornerShape(5.dp))
                                    .background(AppColors.fieldBackground, RectangleShape)
                                    .clickable { toggleDatePicker() },
                            ) {
                                Row(
                                    modifier = Modifier
                                        .padding(start = 10.dp, end = 5.dp)
                                        .fillMaxSize(),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Shows the stored date string exactly as held in the entry,
                                    // with no reformatting.
                                    Text(
                                        text = description.description,
                                        style = fieldTextStyle(),
                                    )
                                    Image(
                                        painter = painterResource(2131231044),
                                        contentDescription = null,
                                    )
                                }
                            }
                            if (showDatePicker.value) {
                                // The stored string is parsed with the dd/MM/yyyy pattern to seed
                                // the picker, and today is passed as the maximum date. On
                                // selection the picker is closed first, and then the chosen value
                                // is written back.
                                ContentBox(
                                    initialDate = DateTimeUtils.parseLocalDate(
                                        description.description,
                                        "dd/MM/yyyy",
                                    ),
                                    maxDate = LocalDate.now(),
                                    onDateSelected = { selected ->
                                        toggleDatePicker()
                                        updateDescriptionByLabel(state, description, selected)
                                    },
                                    onDismiss = toggleDatePicker,
                                )
                            }
                        }

                        FormFieldType.RADIO_BUTTON -> {
                            val selectedOption = rememberSaveable { mutableStateOf("") }
                            val radioDetail = description.radioDetail
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 2.dp),
                            ) {
                                // This is true only when the stored value equals one of the
                                // radioDetail options exactly.
                                val hasSelection = radioDetail.any { it == description.description }
                                // Without a stored value the first option is shown as selected, so commit it,
                                // unless a tap has stored one since this composition
                                LaunchedEffect(hasSelection) {
                                    if (radioDetail.none { it == description.description } && radioDetail.isNotEmpty()) {
                                        selectedOption.value = radioDetail.first()
                                        updateDescriptionByLabel(state, description, radioDetail.first())
                                    }
                                }
                                // When nothing matches, the first option is drawn as selected, to
                                // agree with what the effect commits. For example, with options
                                // [A, B] and a stored "", A shows as selected and the effect
                                // writes A. An empty radioDetail draws no options and commits
                                // nothing.
                                radioDetail.forEachIndexed { index, option ->
                                    labeledSelector(
                                        label = option,
                                        isSelected = if (hasSelection) option == description.description else index == 0,
                                        onClick = { updateDescriptionByLabel(state, description, option) },
                                    )
                                    Spacer(Modifier.width(10.dp))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
