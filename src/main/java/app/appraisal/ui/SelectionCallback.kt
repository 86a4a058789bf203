/*
 * A single (Any) -> Unit callback whose behaviour depends on which secondary constructor built it.
 * Mode 0 adds a string to, or removes it from, a list held in a map under a key. Mode 1 turns a
 * picked LocalDate into a value. Both modes report their result through the same four-argument
 * callback as key, value, field type and index. The private constructor keeps every argument as
 * Any, and invoke casts them back according to mode, so each mode depends on the constructor that
 * built it.
 */
package app.appraisal.ui

import androidx.compose.runtime.MutableState
import dates.formatDate
import dates.getTimestamp
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Shared field callback: mode 0 toggles a value in a multi-value field,
 * mode 1 applies a picked date to a field.
 */
class SelectionCallback private constructor(
    private val mode: Int,
    private val callback: (String?, Any?, String?, Int?) -> Unit,
    private val source: Any,
    private val key: Any,
    private val value: Any,
    private val extra: Any?,
    private val selectedValue: Any?) : (Any) -> Unit {

    // Toggles a value in a multi-value field
    constructor(
        data: Map<String, Any?>,
        key: String,
        value: String,
        callback: (String?, Any?, String?, Int?) -> Unit,
        fieldType: String?,
        dataIndex: Int?
    ) : this(
        mode = 0,
        callback = callback,
        source = data,
        key = key,
        value = value,
        extra = fieldType,
        selectedValue = dataIndex)

    // Applies a picked date to a field
    constructor(
        callback: (String?, Any?, String?, Int?) -> Unit,
        dismiss: () -> Unit,
        selectedField: MutableState<String?>,
        enteredValue: MutableState<String?>,
        fieldType: MutableState<String?>,
        selectedValue: MutableState<Int?>
    ) : this(
        mode = 1,
        callback = callback,
        source = dismiss,
        key = selectedField,
        value = enteredValue,
        extra = fieldType,
        selectedValue = selectedValue)

    /**
     * The argument must be a Boolean in mode 0 and a LocalDate in mode 1; any other type fails the
     * cast with a ClassCastException.
     */
    override fun invoke(selectedDate: Any) {
        when (mode) {
            0 -> {
                val e = {
                    val data = source as Map<String, Any?>
                    val key = key as String
                    val value = value as String
                    val fieldType = extra as String?
                    val dataIndex = selectedValue as Int?
                    val isChecked = selectedDate as Boolean

                    var updatedList = (data[key] as? List<String>)?.toMutableList() ?: mutableListOf()

                    if (isChecked) {
                        // Appends without checking for duplicates, e.g. ["a"] checked with "a"
                        // gives ["a", "a"]. A missing key, or a non-list value, starts from an
                        // empty list. The map itself is never modified; a new list goes to the
                        // callback.
                        updatedList.add(value)
                    } else {
                        // Removes every copy of value, e.g. ["a", "b", "a"] unchecked with "a"
                        // gives ["b"].
                        updatedList = updatedList.filter { item -> item != value }.toMutableList()
                    }

                    callback(key, updatedList, fieldType, dataIndex)
                }

                e()

            }
            else -> {
                val dismiss = source as () -> Unit
                val selectedField = key as MutableState<String?>
                val enteredValue = value as MutableState<String?>
                val fieldType = extra as MutableState<String?>
                val selectedValue = selectedValue as MutableState<Int?>
                val selectedDate = selectedDate as LocalDate
                // The order inside is: report the value, dismiss, then clear selectedField.
                // Because it is cleared, the next pick falls back to the timestamp branch unless
                // selectedField is set again.
                val e = {

                    val value = if (selectedField.value != null) {

                        val date = formatDate(

                            date = selectedDate,
                            format = "dd/MM/yyyy"
                        )

                        // With the date formatted as D, a selectedField of "-x" gives "D -x", and
                        // any other text such as "x" gives "x D".
                        val year = if(selectedField.value?.startsWith("-") == true) "$date ${selectedField.value}" else "${selectedField.value} $date"
                        year
                    } else {
                        // With no selectedField, the value is the timestamp of the picked day at
                        // midnight, built with getTimestamp.
                        val date = LocalDateTime.of(selectedDate, LocalTime.of(0, 0, 0)).getTimestamp()
                        date
                    }

                    callback(enteredValue.value, value, fieldType.value, selectedValue.value)
                    dismiss()

                    selectedField.value = null
                }

                // enteredValue's value, not selectedField, is passed as the key argument, along
                // with fieldType and selectedValue as read at this moment.
                e()
            }
        }
    }
}
