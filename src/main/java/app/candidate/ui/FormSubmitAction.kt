/*
 * Packs the arguments of four different click handlers into one no-argument function object, so a
 * single class can serve as the callback for adding a form sub-section entry, starting a filter
 * search, confirming a rating and submitting an extension. Each public constructor forwards to the
 * private one with a fixed variant number and places its arguments in six untyped slots plus one
 * MutableState, often in a different order from its parameters. invoke switches on that number,
 * casts the slots back to the types its branch expects, runs the action and returns Unit. A slot
 * of the wrong type only fails when invoke runs, as a ClassCastException.
 */
package app.candidate.ui

import com.lordazo.R

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.candidate.ui3.SearchResultPipe
import app.form.InputType
import app.navigation.routes.SearchOrAnswerAction
import app.timesheet.TimesheetViewModel
import app.types.AmountRangeType
import app.types.TimeDisplayMode
import app.ui.dialog.DateTimeUtils
import app.ui.state.CoordinateState
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.core.domain.model.ApprovedExtension
import com.lordazo.features.core.domain.model.Timesheet
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handlers of several screens sharing one class; [code] selects the one that [invoke] runs.
 */
class FormSubmitAction private constructor(variant: Int, first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, state: MutableState<*>) : () -> Any? {
    // Adds an empty entry for every field of the sub-section and submits it.
    constructor(input: CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input, values: Map<*, *>, key: String, onSubmit: SearchOrAnswerAction, subSectionId: String, sectionIndex: Int?, fieldLists: MutableState<*>) : this(0, input, values, key, subSectionId, onSubmit, sectionIndex, fieldLists)

    // Launches the filter search.
    constructor(scope: CoroutineScope, searchResultPipe: SearchResultPipe, query: String, context: Context, coordinateState: CoordinateState, filterState: MutableState<*>, resultState: MutableState<*>) : this(1, scope, searchResultPipe, query, context, coordinateState, resultState, filterState)

    // Checks the entered incentive against the rating's range before confirming.
    constructor(rating: Timesheet.TimesheetRating, incentiveAmount: MutableState<*>, onError: (String) -> Unit, context: Context, onConfirm: (Any?, Any?, Any?) -> Unit, selectedRating: MutableState<*>, ratingNotes: MutableState<*>) : this(2, rating, onError, context, onConfirm, selectedRating, ratingNotes, incentiveAmount)

    // Submits the chosen approved extension.
    constructor(extension: ApprovedExtension, time: LocalTime, onSubmit: TimesheetViewModel, items: ArrayList<*>, duration: MutableState<*>, selectedIndex: MutableIntState, note: MutableState<*>) : this(3, extension, time, onSubmit, items, selectedIndex, note, duration)

    /**
     * Set by the constructor used: 0 adds a sub-section entry, 1 starts the filter search, 2
     * confirms a rating, 3 submits an extension; any other value also reaches the extension
     * branch.
     */
    private val code: Int = variant  // selects the branch of invoke
    /**
     * The slots have no fixed meaning; branch 0 reads first as the Input, branch 1 reads it as the
     * CoroutineScope.
     */
    private val first: Any? = first
    private val second: Any? = second
    private val third: Any? = third
    private val fourth: Any? = fourth
    private val fifth: Any? = fifth
    private val sixth: Any? = sixth
    /**
     * Always the last constructor argument: branch 0 writes it, while branches 1 to 3 read it as
     * the filter state, the incentive amount or the duration.
     */
    private val state: MutableState<*> = state

    override fun invoke(): Any? {
        when (code) {
            0 -> {
                val input = first as CandidateApplicationManagement.Section.SubSection.SubSectionItem.Input
                @Suppress("UNCHECKED_CAST")
                val values = second as Map<String, Any?>
                val key = third as String
                val subSectionId = fourth as String
                val onSubmit = fifth as SearchOrAnswerAction
                val sectionIndex = sixth as Int?
                @Suppress("UNCHECKED_CAST")
                val fieldLists = state as MutableState<List<Any?>>
                // Assigning a new list to value records the change in the state; the sub-section's
                // whole field list is appended as one element.
                fieldLists.value = fieldLists.value.toMutableList().also {
                    it.add(input.fieldList)
                }
                // Builds one blank entry keyed by field name; if two fields share a name, the
                // later one wins.
                val fieldMap = mutableMapOf<String, Any>()
                input.fieldList.forEach { row ->
                    row.inputs.forEach { field ->
                        when (field.inputType.lowercase(Locale.ROOT)) {
                            // Drop-downs and radio buttons start at their first offered value, or
                            // "" when none is offered; check boxes and add buttons start at an
                            // empty list. For example, fields A (drop-down offering x and y) and B
                            // (text) give {A=x, B=""}.
                            InputType.DROP_DOWN.value.lowercase(Locale.ROOT), InputType.RADIO_BUTTON.value.lowercase(Locale.ROOT) -> fieldMap[field.fieldName] = if (field.inputValue.isNotEmpty()) field.inputValue[0] as String else ""
                            InputType.CHECK_BOX.value.lowercase(Locale.ROOT) -> fieldMap[field.fieldName] = listOf<String>()
                            InputType.ADD_BUTTON.value.lowercase(Locale.ROOT) -> fieldMap[field.fieldName] = listOf<String>()
                            else -> fieldMap[field.fieldName] = ""
                        }
                    }
                }
                // Works on a copy, so the caller's values map is unchanged and only the list
                // passed to onSubmit carries the new entry.
                val updatedMapValues = values.toMutableMap()
                @Suppress("UNCHECKED_CAST")
                val selectedValues = ((updatedMapValues[key] as? List<Any?>) ?: listOf()).toMutableList()
                selectedValues.add(fieldMap)
                updatedMapValues[key] = selectedValues
                onSubmit(key, selectedValues, subSectionId, sectionIndex)
                return Unit
            }
            1 -> {
                val scope = first as CoroutineScope
                val searchResultPipe = second as SearchResultPipe
                val query = third as String
                val context = fourth as Context
                val coordinateState = fifth as CoordinateState
                // Constructor 1 stores resultState in sixth and filterState in state, the reverse
                // of its parameter order.
                val resultState = sixth as MutableState<*>
                val filterState = state
                // invoke returns as soon as the coroutine is launched, before openFilter finishes;
                // the coroutine's lifetime follows scope.
                scope.launch {
                    searchResultPipe.openFilter(query, context, coordinateState, filterState, resultState)
                }
                return Unit
            }
            2 -> {
                val rating = first as Timesheet.TimesheetRating
                @Suppress("UNCHECKED_CAST")
                val onError = second as (String) -> Unit
                val context = third as Context
                @Suppress("UNCHECKED_CAST")
                val onConfirm = fourth as (Any?, Any?, Any?) -> Unit
                val selectedRating = fifth as MutableState<*>
                val ratingNotes = sixth as MutableState<*>
                val incentiveAmount = state
                // The range check runs only when the rating's incentive logic equals the RANGE
                // value (ignoring case) and an amount has been entered; otherwise onConfirm runs
                // without a check.
                if (rating.incentiveLogic.equals(AmountRangeType.RANGE.value, true) && (incentiveAmount.value != null)) {
                    // Both bounds are inclusive: with min 10 and max 50, the values 10 and 50
                    // pass, while 9.99 and 50.01 are rejected.
                    if (((incentiveAmount.value as Number).toDouble() < rating.incentiveLogicRangeMin) || ((incentiveAmount.value as Number).toDouble() > rating.incentiveLogicRangeMax)) {
                        // Fills the resource template with both bounds at two decimals, such as
                        // 10.00 and 50.00; String.format without a locale uses the default locale,
                        // so the decimal separator can vary.
                        onError(
                                String.format(
                                        context.getString(R.string.entered_day_incentive_is_not_between_min_value_and_max_value),
                                        String.format("%.2f", rating.incentiveLogicRangeMin),
                                        String.format("%.2f", rating.incentiveLogicRangeMax)
                                )
                        )
                        // Returning here skips onConfirm, so an out-of-range amount never reaches
                        // the confirm handler.
                        return Unit
                    }
                }
                // Arguments are passed in the order rating, amount and notes; the amount may be
                // null.
                onConfirm(selectedRating.value, incentiveAmount.value, ratingNotes.value)
                return Unit
            }
            else -> {
                val extension = first as ApprovedExtension
                val time = second as LocalTime
                val onSubmit = third as TimesheetViewModel
                val items = fourth as ArrayList<*>
                val selectedIndex = fifth as MutableIntState
                val note = sixth as MutableState<*>
                val duration = state
                // Lower-cases only the extension type and compares it with the mode value as it
                // stands.
                val isMinutes = extension.type.lowercase(Locale.ROOT) == TimeDisplayMode.BY_MINUTES.value
                // In minutes mode, "Minutes" is stripped and the rest trimmed, so "30 Minutes"
                // becomes "30"; in other modes the chosen time on today's date is formatted.
                val timeString = if (isMinutes) (duration.value as String).replace("Minutes", "").trim() else DateTimeUtils.formatDateTime(LocalDateTime.of(LocalDate.now(), time))
                // By minutes, the end time is now plus the entered minutes.
                onSubmit(items[selectedIndex.intValue], note.value as String?, if (extension.type.lowercase(Locale.ROOT) == TimeDisplayMode.BY_MINUTES.value) DateTimeUtils.formatDateTime(LocalDateTime.of(LocalDate.now(), LocalTime.now().plusMinutes(timeString.toLong()))) else timeString, timeString)
                return Unit
            }
        }
    }
}
