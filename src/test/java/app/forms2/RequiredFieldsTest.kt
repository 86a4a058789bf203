package app.forms2

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The form's required-field check (the first commit's hasMissingRequiredFields) on each kind of input. */
class RequiredFieldsTest {
    private fun group(compulsory: Boolean, vararg inputs: Map<String, Any>) = mapOf("compulsory" to compulsory, "inputs" to inputs.toList())
    private fun input(name: String, type: String, vararg extra: Pair<String, Any>) = mapOf("fieldName" to name, "inputType" to type) + extra

    @Test
    fun eachKindOfInputCountsAsMissingByItsOwnRule() {
        val text = listOf(group(true, input("size", "Input Text")), group(false, input("notes", "input text")))
        assertTrue(hasMissingRequiredFields(text, mapOf("size" to "", "notes" to "")))
        assertFalse(hasMissingRequiredFields(text, mapOf("size" to "L", "notes" to "")))

        val checkbox = listOf(group(true, input("days", "checkbox")))
        assertTrue(hasMissingRequiredFields(checkbox, mapOf("days" to emptyList<String>())))
        assertFalse(hasMissingRequiredFields(checkbox, mapOf("days" to listOf("Mon"))))

        // An add button's rows are checked only once one exists; each row needs its own values.
        val rows = listOf(group(true, input("items", "add button", "fieldList" to listOf(group(false, input("item", "input text"))))))
        assertFalse(hasMissingRequiredFields(rows, mapOf("items" to emptyList<Any>())))
        assertTrue(hasMissingRequiredFields(rows, mapOf("items" to listOf(mapOf("item" to "Cap"), mapOf("item" to "")))))
        assertFalse(hasMissingRequiredFields(rows, mapOf("items" to listOf(mapOf("item" to "Cap")))))
        // A checkbox in a row holds its picks as a list, as one outside the rows does.
        val picks = listOf(group(true, input("items", "add button", "fieldList" to listOf(group(false, input("days", "checkbox"))))))
        assertFalse(hasMissingRequiredFields(picks, mapOf("items" to listOf(mapOf("days" to listOf("Mon"))))))
    }
}
