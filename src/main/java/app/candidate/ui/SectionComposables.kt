/*
 * Renders a form section as Compose UI: renderSection draws the section title and hands off to
 * renderSubSections, which draws each subsection's optional title and passes its items to
 * renderSubSectionItems. That function switches on each input's type string to draw a text field,
 * a date, month or date range box, a dropdown, a checkbox list, a radio group, description text or
 * a repeatable group. It reads current answers from inputValuesMap and reports every change
 * through searchAction with the field name, the new value, a parent field name and an entry index.
 * Repeatable groups call renderSubSectionItems again with one entry's answer map, so nested fields
 * report under their parent's field name and index. Each call keeps its own picker state, which
 * the field click handlers fill in before the date and month dialogs at its end are shown.
 */
package app.candidate.ui

import com.lordazo.R

import app.navigation.routes.SearchOrAnswerAction
import app.ui.datepicker.MonthPickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.AddButton
import app.ui.checkbox.AppCheckbox
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement.Section
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType.ADD_BUTTON
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType.CHECKBOX
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType.DATE
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType.DATE_RANGE
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType.DESCRIPTION
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType.DROPDOWN
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType.INPUT_LONG_TEXT
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType.INPUT_NUMBER
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType.INPUT_SHORT_TEXT
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType.MONTH
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType.RADIO_BUTTON
import app.ui.datepicker.DateSelectionDialog
import app.ui.dialog.DateTimeUtils.formatDateOrToday as formatDate
import app.ui.dialog.DateTimeUtils.reformatDate
import dropdown.DropdownField
import field.FieldBox
import font.fixedFontSize
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType as FormInputType
import input.TextInputField
import textfield.MultiLineTextField
import app.ui.theme.AppColors
import app.ui.theme.Typography
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Entry point for one section; isMandatory is passed down unchanged and decides whether the fields
 * below accept input, while the red asterisk comes from each item's own compulsory flag.
 */
@Composable
fun renderSection(
    section: Section,
    searchActionRoute: SearchOrAnswerAction,
    inputValuesMap: Map<String, Any?>,
    isMandatory: Boolean
) {
    // The whole section scrolls vertically as one column, so long forms scroll inside this column
    // rather than per subsection.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // Typography styles are read by passing currentComposer explicitly, the same way at every
        // style lookup in this file.
        renderSectionTitle(section.sectionTitle, Typography.textStyle16PrimaryAlt(currentComposer))
        Spacer(modifier = Modifier.size(10.dp))
        renderSubSections(section, searchActionRoute, inputValuesMap, isMandatory)
    }
}

/**
 * Draws every subsection of the section in list order, each followed by a 10 dp gap.
 */
@Composable
fun renderSubSections(
    section: Section,
    searchActionRoute: SearchOrAnswerAction,
    inputValuesMap: Map<String, Any?>,
    isMandatory: Boolean
) {
    // A subsection's title is shown only when showSubSectionTitle is true; its items are drawn
    // either way.
    section.subSections.forEach { subSection ->
        if (subSection.showSubSectionTitle) {
            renderSectionTitle(subSection.subSectionTitle, Typography.textStyle14PrimaryAlt(currentComposer))
        }

        // Top-level items get no forced values, so forceMandatory, forceFieldName and
        // forceAddIndex stay null and each item's compulsory flag is used.
        renderSubSectionItems(
            inputValuesMap, subSection.subSectionItems, isMandatory,
            searchAction = searchActionRoute
        )
        Spacer(modifier = Modifier.size(10.dp))
    }
}

/**
 * Draws each input of each item and routes edits to searchAction. forceMandatory overrides the
 * items' compulsory flags, and forceFieldName and forceAddIndex are attached to every reported
 * change; the ADD_BUTTON branch sets all three when it renders one entry of a repeatable group.
 */
@Composable
fun renderSubSectionItems(
    inputValuesMap: Map<String, Any?>,
    subsectionItems: List<Section.SubSection.SubSectionItem>,
    isMandatory: Boolean,
    forceMandatory: Boolean? = null,
    forceFieldName: String? = null,
    forceAddIndex: Int? = null,
    searchAction: SearchOrAnswerAction
) {
    // Picker state is remembered per call, so each nested call for a repeatable entry has its own
    // dialogs and editing target, separate from its parent's.
    var isDatePickerVisible by remember { mutableStateOf(false) }
    var isMonthPickerVisible by remember { mutableStateOf(false) }
    // Set while a date range end is being picked; builds the full range value from the picked date
    var dateRangeValueBuilder: ((String) -> String)? by remember { mutableStateOf(null) }
    // Date the next opened picker starts on; click handlers set it from the stored value or fall
    // back to today.
    var selectedDate by remember { mutableStateOf(LocalDate.now()) }
    // Target of the value chosen in the date or month picker
    var editingFieldName by remember { mutableStateOf("") }
    // Parent field name and entry index of the field being edited, copied from forceFieldName and
    // forceAddIndex when a picker is opened so the dialog result is reported with the same context
    // as other edits.
    var editingParentFieldName: String? by remember { mutableStateOf(null) }
    var editingAddIndex: Int? by remember { mutableStateOf(null) }
    // Remembered once, so the same lambda both opens and closes the dialog; calling it flips
    // visibility rather than setting it.
    val toggleDatePicker: () -> Unit = remember { { isDatePickerVisible = !isDatePickerVisible } }
    val toggleMonthPicker: () -> Unit = remember { { isMonthPickerVisible = !isMonthPickerVisible } }

    subsectionItems.forEach { item ->
        val currentItemTitle = item.title
        // A nested entry passes its parent's required flag here, so all fields of an added group
        // share that flag whatever their own compulsory value.
        val isRequired = forceMandatory ?: item.compulsory

        item.inputs.forEach { input ->
            val fieldName = input.fieldName
            val inputType = input.inputType
            val options = input.inputValue
            val currentValue = inputValuesMap[fieldName]

            // Type strings are matched case-insensitively; Locale.ROOT keeps the lowercasing
            // independent of the device locale. A type matching no branch falls to else and draws
            // nothing.
            when (inputType.lowercase(Locale.ROOT)) {

                // Short text and number share one field and differ only in keyboard type; a stored
                // value that is not a String is shown as empty.
                INPUT_SHORT_TEXT.value.lowercase(Locale.ROOT), INPUT_NUMBER.value.lowercase(Locale.ROOT) -> {
                    val value = currentValue as? String ?: ""
                    val keyboardType = if (inputType.equals(INPUT_SHORT_TEXT.value, ignoreCase = true)) {
                        KeyboardType.Text
                    } else {
                        KeyboardType.Number
                    }
                    // The field is enabled by the section-level isMandatory, not by isRequired,
                    // which only marks the title.
                    TextInputField(
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .height(55.dp)
                            .fillMaxWidth(),
                        title = currentItemTitle,
                        isRequired = isRequired,
                        enabled = isMandatory,
                        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                        value = value,
                        onValueChange = { newValue ->
                            searchAction(fieldName, newValue, forceFieldName, forceAddIndex)
                        }
                    )
                }
                // Long text shows a three-line box whose placeholder is the resource string
                // formatted with the item title.
                INPUT_LONG_TEXT.value.lowercase(Locale.ROOT) -> {
                    val value = currentValue as? String ?: ""
                    val placeholder = String.format(stringResource(R.string.word_multi_input_placeholder), currentItemTitle)
                    MultiLineTextField(
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .height(95.dp)
                            .fillMaxWidth(),
                        title = currentItemTitle,
                        isRequired = isRequired,
                        placeholder = placeholder,
                        value = value,
                        enabled = isMandatory,
                        singleLine = false,
                        maxLines = 3,
                        placeholderAlignment = Alignment.TopStart,
                        textColor = AppColors.colorFieldEnabled,
                        borderColor = AppColors.colorNeutral,
                        onValueChange = { newValue ->
                            searchAction(fieldName, newValue, forceFieldName, forceAddIndex)
                        }
                    )
                }
                // Date and month values are stored as yyyy-MM-dd and reformatted for display: DATE
                // uses dd/MM/yyyy and MONTH uses MMMM yyyy, giving a day/month/year string or a
                // month name with the year.
                DATE.value.lowercase(Locale.ROOT), MONTH.value.lowercase(Locale.ROOT) -> {
                    val value = currentValue as? String ?: ""
                    // An empty value gives a null display value and the hint style, so the box
                    // shows no date until one is picked.
                    val displayValue = if (value.isNotEmpty()) {
                        val pattern = if (inputType.equals(FormInputType.DATE.value, ignoreCase = true)) {
                            "dd/MM/yyyy"
                        } else {
                            "MMMM yyyy"
                        }
                        reformatDate(value, "yyyy-MM-dd", pattern)
                    } else {
                        null
                    }
                    val valueStyle = if (value.isNotEmpty()) Typography.textStyleValue(currentComposer) else Typography.textStyleHint(currentComposer)
                    val titleStyle = if (isMandatory) Typography.textStyleLabel(currentComposer) else Typography.textStyleLabelDisabled(currentComposer)
                    FieldBox(
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .height(55.dp)
                            .fillMaxWidth(),
                        borderColor = if (isMandatory) AppColors.colorFieldEnabled else AppColors.colorFieldDisabled,
                        title = currentItemTitle,
                        isRequired = isRequired,
                        value = displayValue,
                        isClickable = isMandatory,
                        valueStyle = valueStyle,
                        titleStyle = titleStyle,
                        contentPadding = PaddingValues(start = 10.dp, top = 16.dp, end = 10.dp),
                        trailingIcon = {
                            Icon(
                                imageVector = Icons.Default.DateRange,
                                contentDescription = null,
                                tint = if (isMandatory) AppColors.colorFieldEnabled else AppColors.colorFieldDisabled
                            )
                        },
                        onClick = {
                            if (value.isNotEmpty()) {
                                // The picker opens on the stored date; a value that does not parse
                                // as an ISO date opens it on today instead.
                                selectedDate = runCatching { LocalDate.parse(value) }.getOrDefault(LocalDate.now())
                            }
                            editingFieldName = fieldName
                            editingParentFieldName = forceFieldName
                            editingAddIndex = forceAddIndex
                            dateRangeValueBuilder = null
                            if (inputType.equals(FormInputType.DATE.value, ignoreCase = true)) {
                                toggleDatePicker()
                            } else {
                                toggleMonthPicker()
                            }
                        }
                    )
                }
                // A date range is stored as one string, start and end in dd/MM/yyyy joined by " -
                // "; the day/month/year parts contain no hyphen, so splitting on "-" yields the
                // two dates.
                DATE_RANGE.value.lowercase(Locale.ROOT) -> {
                    val value = (currentValue as? String ?: "").trim()
                    // Both ends start from formatDate with the dd/MM/yyyy pattern and keep that
                    // default when the stored value is empty.
                    var startDate = formatDate(pattern = "dd/MM/yyyy")
                    var endDate = formatDate(pattern = "dd/MM/yyyy")
                    if (value.isNotEmpty()) {
                        val dates = value.split("-")
                        // A value with no hyphen splits into one part, so dates[1] throws and the
                        // end falls back to the default; parts after the second are ignored.
                        startDate = try {
                            dates[0].trim()
                        } catch (e: Exception) {
                            formatDate(pattern = "dd/MM/yyyy")
                        }
                        endDate = try {
                            dates[1].trim()
                        } catch (e: Exception) {
                            formatDate(pattern = "dd/MM/yyyy")
                        }
                    }
                    // Runs once when this field enters composition; an empty range is immediately
                    // reported as the default start and end, so the stored answer always holds a
                    // range after first display.
                    LaunchedEffect(true) {
                        if (value.isEmpty()) {
                            searchAction(fieldName, "$startDate - $endDate", forceFieldName, forceAddIndex)
                        }
                    }
                    FieldBox(
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .height(95.dp)
                            .fillMaxWidth(),
                        borderColor = if (isMandatory) AppColors.colorFieldEnabled else AppColors.colorFieldDisabled,
                        title = currentItemTitle,
                        isRequired = isRequired,
                        valueStyle = Typography.textStyleValue(currentComposer),
                        contentSpacing = 4.dp,
                        contentPadding = PaddingValues(start = 10.dp, top = 16.dp, end = 10.dp),
                        content = {
                            Row {
                                Text(
                                    text = startDate,
                                    style = Typography.textStyleValue(currentComposer),
                                    modifier = Modifier.clickable(enabled = isMandatory) {
                                        // Clicking the start date opens the picker on it; the
                                        // builder keeps the end shown at click time and replaces
                                        // only the start with the picked date.
                                        selectedDate = runCatching {
                                            LocalDate.parse(startDate, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                                        }.getOrDefault(LocalDate.now())
                                        editingFieldName = fieldName
                                        editingParentFieldName = forceFieldName
                                        editingAddIndex = forceAddIndex
                                        dateRangeValueBuilder = { date -> "$date - $endDate" }
                                        toggleDatePicker()
                                    }
                                )
                                Text(text = " - ", style = Typography.textStyleValue(currentComposer))
                                Text(
                                    text = endDate,
                                    style = Typography.textStyleValue(currentComposer),
                                    modifier = Modifier.clickable(enabled = isMandatory) {
                                        // Same as the start date but for the end; the builder
                                        // keeps the start shown at click time.
                                        selectedDate = runCatching {
                                            LocalDate.parse(endDate, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                                        }.getOrDefault(LocalDate.now())
                                        editingFieldName = fieldName
                                        editingParentFieldName = forceFieldName
                                        editingAddIndex = forceAddIndex
                                        dateRangeValueBuilder = { date -> "$startDate - $date" }
                                        toggleDatePicker()
                                    }
                                )
                            }
                        }
                    )
                }
                // Once on first composition, a stored choice that is not among the current options
                // is reported as empty, so an out-of-date answer is cleared instead of shown.
                DROPDOWN.value.lowercase(Locale.ROOT) -> {
                    val value = currentValue as? String ?: ""
                    LaunchedEffect(true) {
                        if (value.isNotEmpty() && value !in options) {
                            searchAction(fieldName, "", forceFieldName, forceAddIndex)
                        }
                    }
                    DropdownField(
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .height(55.dp)
                            .fillMaxWidth(),
                        isRequired = isRequired,
                        menuModifier = Modifier.fillMaxWidth(0.93f),
                        enabled = isMandatory,
                        options = options,
                        title = currentItemTitle,
                        selectedOption = value,
                        onOptionSelected = { option ->
                            searchAction(fieldName, option, forceFieldName, forceAddIndex)
                        }
                    )
                }
                // Checkbox answers are a list of the selected option strings; a missing or
                // non-list value means nothing is checked.
                CHECKBOX.value.lowercase(Locale.ROOT) -> {
                    val selectedList = currentValue as? List<*> ?: emptyList<String>()
                    Column(modifier = Modifier.padding(top = 15.dp)) {
                        Text(
                            text = buildAnnotatedString {
                                append(currentItemTitle)
                                if (isRequired) {
                                    withStyle(SpanStyle(color = AppColors.colorRequired, fontSize = fixedFontSize(16.sp))) {
                                        append(" *")
                                    }
                                }
                            },
                            style = Typography.textStyleLabel(currentComposer)
                        )
                        // One row per option; an option is checked when the stored list contains
                        // it.
                        options.forEach { option ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // On toggle the list is rebuilt from the stored value, dropping
                                // any non-String entries, then the option is appended or its first
                                // occurrence removed and the whole list is reported.
                                AppCheckbox(
                                    modifier = Modifier.size(16.dp),
                                    checked = selectedList.contains(option),
                                    enabled = isMandatory,
                                    color = if (isMandatory) AppColors.colorPrimary else AppColors.colorDisabled,
                                    onCheckedChange = { checked ->
                                        val current = (currentValue as? List<*>)?.filterIsInstance<String>() ?: emptyList()
                                        val updated = if (checked) current + option else current - option
                                        searchAction(fieldName, updated, forceFieldName, forceAddIndex)
                                    }
                                )
                                Spacer(modifier = Modifier.size(10.dp))
                                Text(text = option, style = Typography.textStyleBody(currentComposer))
                            }
                        }
                    }
                }
                // Radio answers are a single option string and, like the dropdown, a stored value
                // missing from options is cleared once on first composition.
                RADIO_BUTTON.value.lowercase(Locale.ROOT) -> {
                    val selectedValue = currentValue as? String ?: ""
                    LaunchedEffect(true) {
                        if (selectedValue.isNotEmpty() && selectedValue !in options) {
                            searchAction(fieldName, "", forceFieldName, forceAddIndex)
                        }
                    }
                    Column(modifier = Modifier.padding(top = 15.dp)) {
                        Text(
                            text = buildAnnotatedString {
                                append(currentItemTitle)
                                if (isRequired) {
                                    withStyle(SpanStyle(color = AppColors.colorRequired, fontSize = fixedFontSize(16.sp))) {
                                        append(" *")
                                    }
                                }
                            },
                            style = Typography.textStyleLabel(currentComposer)
                        )
                        options.forEach { option ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(
                                    selected = selectedValue == option,
                                    onClick = {
                                        searchAction(fieldName, option, forceFieldName, forceAddIndex)
                                    },
                                    modifier = Modifier.size(16.dp),
                                    enabled = isMandatory
                                )
                                Spacer(modifier = Modifier.size(10.dp))
                                Text(text = option, style = Typography.textStyleBody(currentComposer))
                            }
                        }
                    }
                }
                // A description item has no input; only its title is shown as body text and
                // nothing is reported.
                DESCRIPTION.value.lowercase(Locale.ROOT) -> {
                    Text(
                        text = currentItemTitle,
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .fillMaxWidth(),
                        style = Typography.textStyleBody(currentComposer)
                    )
                }
                // A repeatable group stores a list with one answer map per added entry; a missing
                // or non-list value means no entries.
                ADD_BUTTON.value.lowercase(Locale.ROOT) -> {
                    val values = currentValue as? List<*> ?: emptyList<Any?>()
                    // One group of sub items per added entry
                    var addedItems by remember {
                        // neverEqualPolicy makes every assignment count as a change and recompose,
                        // even when the new list equals the old one.
                        mutableStateOf(emptyList<List<Section.SubSection.SubSectionItem>>(), neverEqualPolicy())
                    }
                    LaunchedEffect(true) {
                        // Rebuilt once from the stored answer count. Every entry reuses the same
                        // input.fieldList template, so two stored entries give two identical
                        // groups.
                        addedItems = List(values.size) { input.fieldList }
                    }
                    // Each entry is drawn by a nested call that gets its own answer map, the
                    // group's required flag, this field name as parent and the entry position as
                    // index; an entry that is not a Map, or an index past the stored list, renders
                    // with an empty map.
                    addedItems.forEachIndexed { index, addedSubItems ->
                        val addedValues = try {
                            @Suppress("UNCHECKED_CAST")
                            values[index] as Map<String, Any?>
                        } catch (e: Exception) {
                            emptyMap()
                        }
                        renderSubSectionItems(
                            addedValues,
                            addedSubItems,
                            isMandatory,
                            isRequired,
                            fieldName,
                            index,
                            searchAction
                        )
                    }
                    // Adding appends a fresh template group to the local list and reports the
                    // stored list with one empty map appended; with two stored entries the
                    // reported list holds three maps, the last empty.
                    AddButton(
                        title = currentItemTitle,
                        onClick = {
                            addedItems = addedItems + listOf(input.fieldList)
                            val currentValues = inputValuesMap[fieldName] as? List<*> ?: emptyList<Any?>()
                            searchAction(
                                fieldName,
                                currentValues + listOf(emptyMap<String, Any?>()),
                                forceFieldName,
                                forceAddIndex
                            )
                        },
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .fillMaxWidth()
                            .height(35.dp),
                        enabled = isMandatory,
                        borderColor = AppColors.colorNeutral,
                        contentColor = if (isMandatory) AppColors.colorPrimary else AppColors.colorNeutral
                    )
                }
                else -> {
                }
            }
        }
    }

    // Shared date dialog for every DATE and DATE_RANGE field drawn by this call. With a range
    // builder set, the picked date is formatted dd/MM/yyyy and merged into the range string;
    // otherwise it is stored via toString, the ISO form DATE fields read back.
    if (isDatePickerVisible) {
        DateSelectionDialog(
            initialDate = selectedDate,
            onDateSelected = { date ->
                val buildRangeValue = dateRangeValueBuilder
                val newValue = if (buildRangeValue != null) {
                    // The builder captured the other end when its text was clicked, so the
                    // reported value is the full range string.
                    buildRangeValue(date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
                } else {
                    date.toString()
                }
                searchAction(editingFieldName, newValue, editingParentFieldName, editingAddIndex)
                dateRangeValueBuilder = null
                toggleDatePicker()
            },
            onDismiss = toggleDatePicker
        )
    }

    // Month dialog shared by every MONTH field in this call; it starts on selectedDate, its result
    // is stored via toString under the recorded editing target, and it then closes.
    if (isMonthPickerVisible) {
        MonthPickerDialog(
            selectedDate,
            { date ->
                searchAction(editingFieldName, date.toString(), editingParentFieldName, editingAddIndex)
                toggleMonthPicker()
            },
            toggleMonthPicker
        )
    }
}

/**
 * Plain text title with the given style, used for both section and subsection titles.
 */
@Composable
fun renderSectionTitle(title: String, textStyle: TextStyle) {
    Text(text = title, style = textStyle)
}
